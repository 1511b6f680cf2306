/*
 * Holds RegistrationMigrationViewModel's qualified class name as the BindsModule lazy key string,
 * with a typed field.
 */
package it.bravetro.app.view.login.viewmodel;

public final class RegistrationMigrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationMigrationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.login.viewmodel.RegistrationMigrationViewModel";
}
