/*
 * Dagger factory that supplies the Boolean marker for LoginNoShopAgreementsViewModel's key-set
 * entry. Both get and provide defer to KeyModule.provide, and create always returns one shared
 * instance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginNoShopAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginNoShopAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginNoShopAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is built lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final LoginNoShopAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginNoShopAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
