/*
 * Exposes KeyModule.provide() as a Factory of Boolean for the StoreDetailViewModel key-set entry.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import dagger.internal.Factory;

public final class StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, when create() first loads this holder, so all callers share one factory; get()
   * still calls provide() each time.
   */
  private static final class InstanceHolder {
    private static final StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
