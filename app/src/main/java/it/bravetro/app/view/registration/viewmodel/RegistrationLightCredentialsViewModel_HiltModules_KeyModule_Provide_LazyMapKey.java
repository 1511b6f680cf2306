/*
 * Pairs the credentials view model's fully qualified class name, held as a string key, with a
 * field typed to that class.
 */
package it.bravetro.app.view.registration.viewmodel;

public final class RegistrationLightCredentialsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationLightCredentialsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationLightCredentialsViewModel";
}
