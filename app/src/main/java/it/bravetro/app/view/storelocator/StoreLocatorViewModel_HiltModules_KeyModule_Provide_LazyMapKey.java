package it.bravetro.app.view.storelocator;

/**
 * Holds the class name of {@link StoreLocatorViewModel} used as a lazy map key.
 */
public final class StoreLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoreLocatorViewModel keepFieldType;

  /**
   * Same key string as the Binds key. Both must name this class.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.storelocator.StoreLocatorViewModel";
}
