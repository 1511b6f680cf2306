package it.bravetro.app.view.storelocator;

/**
 * Holds the class name of {@link StoreLocatorListBravetroPayViewModel} used as a lazy map key.
 */
public final class StoreLocatorListBravetroPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoreLocatorListBravetroPayViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name, because the map is keyed by this string.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.storelocator.StoreLocatorListBravetroPayViewModel";
}
