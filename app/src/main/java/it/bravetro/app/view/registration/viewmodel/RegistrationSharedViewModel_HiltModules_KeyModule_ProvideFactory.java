/*
 * Supplies the constant true from KeyModule.provide for the shared view model's key-set entry. It
 * offers a static call and one lazily built Factory<Boolean> returned by every create.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegistrationSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
