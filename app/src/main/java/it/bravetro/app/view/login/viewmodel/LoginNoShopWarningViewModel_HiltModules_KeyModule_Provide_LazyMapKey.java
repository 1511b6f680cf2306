/*
 * Key string for the KeyModule entry of the warning view model, holding its qualified class name.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopWarningViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginNoShopWarningViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopWarningViewModel";
}
