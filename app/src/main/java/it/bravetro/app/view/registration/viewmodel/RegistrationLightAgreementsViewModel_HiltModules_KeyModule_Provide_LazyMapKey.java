package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationLightAgreementsViewModel}.
 */
public final class RegistrationLightAgreementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps the view model type reachable next to its string key.
   */
  static RegistrationLightAgreementsViewModel keepFieldType;

  /**
   * Must equal RegistrationLightAgreementsViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationLightAgreementsViewModel";
}
