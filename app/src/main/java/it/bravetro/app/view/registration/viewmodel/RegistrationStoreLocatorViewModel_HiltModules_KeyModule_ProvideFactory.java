/*
 * Supplies the constant true from KeyModule.provide for the store locator key-set entry. It offers
 * both a static call and one lazily built Factory<Boolean> returned by every create.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationStoreLocatorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on first access builds INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final RegistrationStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
