/*
 * Stores LoginNoShopStoreLocatorViewModel's qualified class name as the lazy key string for the
 * BindsModule map entry, together with a field of that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginNoShopStoreLocatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginNoShopStoreLocatorViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginNoShopStoreLocatorViewModel";
}
