/*
 * Exposes the Boolean from LoginGoogleViewModel_HiltModules.KeyModule.provide() as a Dagger
 * factory. create returns one shared instance, built by the holder class on first access, and
 * get() boxes the static result.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginGoogleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginGoogleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginGoogleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginGoogleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginGoogleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
