/*
 * Turns KeyModule.provide() into a Dagger Factory of Boolean that always returns true, with one
 * instance shared by every create() caller.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginBiometricViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginBiometricViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginBiometricViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, on the first create() call, when the JVM initializes the holder.
     */
    private static final LoginBiometricViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginBiometricViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
