/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always yields true, with one
 * instance shared by every caller of create().
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginBridgeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginBridgeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginBridgeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Instantiated once, on first use of create(), through lazy class initialization.
     */
    private static final LoginBridgeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginBridgeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
