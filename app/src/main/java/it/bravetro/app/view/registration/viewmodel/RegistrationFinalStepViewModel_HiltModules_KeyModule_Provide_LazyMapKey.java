package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationFinalStepViewModel}.
 */
public final class RegistrationFinalStepViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model type reachable next to its string key.
   */
  static RegistrationFinalStepViewModel keepFieldType;

  /**
   * Must equal RegistrationFinalStepViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationFinalStepViewModel";
}
