/*
 * Pairs a class-name string key for LoginGuestStoreLocatorViewModel with a static field that
 * references that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginGuestStoreLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginGuestStoreLocatorViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginGuestStoreLocatorViewModel";
}
