package it.bravetro.app.view.registration.viewmodel;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationEmailConfirmedViewModel}.
 */
public final class RegistrationEmailConfirmedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps the view model reachable alongside the string key.
   */
  static RegistrationEmailConfirmedViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name exactly.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.registration.viewmodel.RegistrationEmailConfirmedViewModel";
}
