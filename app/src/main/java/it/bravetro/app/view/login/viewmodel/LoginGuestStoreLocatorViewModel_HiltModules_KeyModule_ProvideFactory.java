/*
 * Exposes LoginGuestStoreLocatorViewModel_HiltModules.KeyModule.provide() as a Dagger Boolean
 * factory. create hands back a single instance created by the nested holder class on first use,
 * and get() boxes the static call's result.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginGuestStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginGuestStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginGuestStoreLocatorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoginGuestStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginGuestStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
