/*
 * Pairs a class-name string key for LoginGoogleViewModel with a static field that references that
 * type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginGoogleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginGoogleViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginGoogleViewModel";
}
