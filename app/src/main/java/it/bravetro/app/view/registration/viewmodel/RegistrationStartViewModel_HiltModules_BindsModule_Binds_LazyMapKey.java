/*
 * Pairs the start view model's fully qualified class name as a string key with a field typed to
 * that class.
 */
package it.bravetro.app.view.registration.viewmodel;

public final class RegistrationStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationStartViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationStartViewModel";
}
