/*
 * Key string for the BindsModule entry of the warning view model: its qualified class name, plus a
 * typed field.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopWarningViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginNoShopWarningViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopWarningViewModel";
}
