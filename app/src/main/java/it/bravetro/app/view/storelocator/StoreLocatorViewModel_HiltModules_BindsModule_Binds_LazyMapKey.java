package it.bravetro.app.view.storelocator;

/**
 * Holds the class name of {@link StoreLocatorViewModel} used as a lazy map key.
 */
public final class StoreLocatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoreLocatorViewModel keepFieldType;

  /**
   * Must equal StoreLocatorViewModel's fully qualified name, which is the string map key.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.storelocator.StoreLocatorViewModel";
}
