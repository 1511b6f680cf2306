package it.bravetro.app.view.digitalticketingdesks;

/**
 * A class to reference the key types in {@link DigitalTicketingDesksServedDesksViewModel_HiltModules.KeyModule}.
 * <p>This is not meant to be instantiated, and instead is a more type-safe way to reference the
 * class names for a given key.
 */
public final class DigitalTicketingDesksServedDesksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model class referenced so the name below stays valid when code is shrunk.
   */
  static DigitalTicketingDesksServedDesksViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksServedDesksViewModel";
}
