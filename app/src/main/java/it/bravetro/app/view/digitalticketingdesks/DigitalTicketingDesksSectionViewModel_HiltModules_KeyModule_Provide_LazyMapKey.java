package it.bravetro.app.view.digitalticketingdesks;

/**
 * A class to reference the key types in {@link DigitalTicketingDesksSectionViewModel_HiltModules.KeyModule}.
 * <p>This is not meant to be instantiated, and instead is a more type-safe way to reference the
 * class names for a given key.
 */
public final class DigitalTicketingDesksSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the view model class referenced so the name below stays valid when code is shrunk.
   */
  static DigitalTicketingDesksSectionViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksSectionViewModel";
}
