/*
 * Supplies the constant true from KeyModule.provide for the credentials view model's key-set
 * entry. It offers both a static call and one shared Factory<Boolean> whose get() boxes that same
 * result.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationLightCredentialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationLightCredentialsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationLightCredentialsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class on first access, so INSTANCE is built once, lazily, when
   * create() first runs.
   */
  private static final class InstanceHolder {
    private static final RegistrationLightCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationLightCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
