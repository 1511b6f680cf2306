/*
 * Supplies the constant key-set marker for StoreLocatorListBravetroPayViewModel. get and provide
 * both delegate to KeyModule.provide, and create returns one shared instance.
 */
package it.bravetro.app.view.storelocator;

import dagger.internal.Factory;

public final class StoreLocatorListBravetroPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreLocatorListBravetroPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreLocatorListBravetroPayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared instance until create first touches it, relying on
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final StoreLocatorListBravetroPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreLocatorListBravetroPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
