/*
 * Pairs the store locator view model's fully qualified class name as a string key with a field
 * typed to that class.
 */
package it.bravetro.app.view.registration.viewmodel;

public final class RegistrationStoreLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationStoreLocatorViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationStoreLocatorViewModel";
}
