package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationFinalStepViewModel}.
 */
public final class RegistrationFinalStepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps RegistrationFinalStepViewModel reachable beside the string key.
   */
  static RegistrationFinalStepViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationFinalStepViewModel";
}
