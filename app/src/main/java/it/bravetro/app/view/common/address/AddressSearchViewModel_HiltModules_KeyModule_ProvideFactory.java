/*
 * Supplies the constant key-set value for AddressSearchViewModel as a Dagger Factory by delegating
 * to KeyModule.provide(), and shares one lazily created instance through a holder class.
 */
package it.bravetro.app.view.common.address;

import dagger.internal.Factory;

public final class AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
