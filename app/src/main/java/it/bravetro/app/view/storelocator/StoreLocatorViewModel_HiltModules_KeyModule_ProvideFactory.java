/*
 * Supplies the constant key-set marker for StoreLocatorViewModel. get and provide delegate to
 * KeyModule.provide, and create hands out one shared instance.
 */
package it.bravetro.app.view.storelocator;

import dagger.internal.Factory;

public final class StoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreLocatorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating the shared instance until create first touches it, using JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final StoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
