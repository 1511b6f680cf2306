package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationEmailConfirmedViewModel}.
 */
public final class RegistrationEmailConfirmedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference that keeps RegistrationEmailConfirmedViewModel reachable, since the map key
   * below is only a string.
   */
  static RegistrationEmailConfirmedViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name exactly, or the key will not match.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationEmailConfirmedViewModel";
}
