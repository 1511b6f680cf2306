/*
 * Exposes KeyModule's true marker to Dagger as a Factory<Boolean>. create() always returns the
 * single INSTANCE from InstanceHolder. get() boxes the value that provide() forwards from
 * KeyModule.provide().
 */
package it.bravetro.app.view.storelocator.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourStoresUpdatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static YourStoresUpdatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YourStoresUpdatedViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created lazily, once, when create() first loads this holder class.
  private static final class InstanceHolder {
    private static final YourStoresUpdatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourStoresUpdatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
