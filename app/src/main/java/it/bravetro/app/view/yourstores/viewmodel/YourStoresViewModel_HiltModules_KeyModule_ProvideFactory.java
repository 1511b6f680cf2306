/*
 * Supplies the KeyModule boolean to Dagger through a single shared factory instance. Both get()
 * and the static provide() delegate to KeyModule.provide, so they always yield true.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import dagger.internal.Factory;

public final class YourStoresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YourStoresViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YourStoresViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, which gives one
   * lazily built instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final YourStoresViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourStoresViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
