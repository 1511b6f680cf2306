/*
 * Supplies KeyModule's value, always true, as a Factory by delegating to KeyModule.provide.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

public final class MipremioProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MipremioProductListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MipremioProductListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, built when create first touches it; the factory has no fields, so
   * every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final MipremioProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MipremioProductListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
