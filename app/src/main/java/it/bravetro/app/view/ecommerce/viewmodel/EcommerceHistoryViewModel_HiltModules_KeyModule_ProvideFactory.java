package it.bravetro.app.view.ecommerce.viewmodel;

import dagger.internal.Factory;

/**
 * Exposes KeyModule's key-set entry as a Factory of Boolean. get() and the static provide() both
 * delegate to KeyModule.provide(), which returns true, and create() returns one shared instance
 * from a lazily initialized holder.
 */
public final class EcommerceHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EcommerceHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EcommerceHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EcommerceHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EcommerceHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
