/*
 * Pairs a class-name string key for LoginManualViewModel with a field that references that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class LoginManualViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginManualViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.LoginManualViewModel";
}
