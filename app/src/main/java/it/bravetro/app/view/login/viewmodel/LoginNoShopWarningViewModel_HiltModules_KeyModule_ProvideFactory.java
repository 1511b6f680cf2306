/*
 * Dagger factory for the warning view model's key-set marker. Both get and provide return the true
 * from KeyModule.provide, and create reuses one instance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginNoShopWarningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginNoShopWarningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginNoShopWarningViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily initialised single instance, held by the nested class.
   */
  private static final class InstanceHolder {
    private static final LoginNoShopWarningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginNoShopWarningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
