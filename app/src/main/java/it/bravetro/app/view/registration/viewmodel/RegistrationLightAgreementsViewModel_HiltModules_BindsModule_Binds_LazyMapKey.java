package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationLightAgreementsViewModel}.
 */
public final class RegistrationLightAgreementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps RegistrationLightAgreementsViewModel reachable beside the string
   * key.
   */
  static RegistrationLightAgreementsViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationLightAgreementsViewModel";
}
