package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationFailedViewModel}.
 */
public final class RegistrationFailedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type reachable next to its string key.
   */
  static RegistrationFailedViewModel keepFieldType;

  /**
   * Must equal RegistrationFailedViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationFailedViewModel";
}
