package it.bravetro.app.view.digitalticketingdesks;

/**
 * A class to reference the key types in {@link DigitalTicketingDesksTicketDeskViewModel_HiltModules.BindsModule}.
 * <p>This is not meant to be instantiated, and instead is a more type-safe way to reference the
 * class names for a given key.
 */
public final class DigitalTicketingDesksTicketDeskViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the view model class referenced so the name below stays valid when code is shrunk.
   */
  static DigitalTicketingDesksTicketDeskViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.digitalticketingdesks.DigitalTicketingDesksTicketDeskViewModel";
}
