/*
 * Lazy map key for the KeyModule entry: the store locator view model's qualified class name, plus
 * a typed field.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopStoreLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginNoShopStoreLocatorViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopStoreLocatorViewModel";
}
