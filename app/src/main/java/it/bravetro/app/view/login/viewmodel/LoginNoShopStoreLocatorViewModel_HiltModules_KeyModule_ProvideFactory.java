/*
 * Supplies the true marker that places LoginNoShopStoreLocatorViewModel in Hilt's view model key
 * set; get boxes the result of KeyModule.provide.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginNoShopStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginNoShopStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginNoShopStoreLocatorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance lives in this nested holder, so it is created the first time create is
   * called.
   */
  private static final class InstanceHolder {
    private static final LoginNoShopStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginNoShopStoreLocatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
