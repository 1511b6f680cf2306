package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationLightCredentialsViewModel}.
 */
public final class RegistrationLightCredentialsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps RegistrationLightCredentialsViewModel reachable beside the string key.
   */
  static RegistrationLightCredentialsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationLightCredentialsViewModel";
}
