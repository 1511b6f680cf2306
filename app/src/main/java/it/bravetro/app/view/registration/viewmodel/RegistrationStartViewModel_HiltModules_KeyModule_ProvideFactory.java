/*
 * Supplies the constant true from KeyModule.provide for the start view model's key-set entry. It
 * offers a static call and one lazily built Factory<Boolean> returned by every create.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationStartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegistrationStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
