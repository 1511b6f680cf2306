/*
 * Exposes the Boolean from LoginManualViewModel_HiltModules.KeyModule.provide() as a Dagger
 * factory. create returns one shared instance created lazily by the holder class, and get() boxes
 * the static result.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginManualViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginManualViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginManualViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginManualViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginManualViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
