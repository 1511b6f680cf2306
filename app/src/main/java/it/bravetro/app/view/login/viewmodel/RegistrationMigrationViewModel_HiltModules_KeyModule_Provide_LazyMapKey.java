/*
 * KeyModule lazy key for the registration migration view model: its qualified class name, plus a
 * field of that type.
 */
package it.bravetro.app.view.login.viewmodel;

public final class RegistrationMigrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationMigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.RegistrationMigrationViewModel";
}
