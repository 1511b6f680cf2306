package it.bravetro.app.view.storelocator.viewmodel;

/**
 * A class to generate unique map key for HiltViewModel in @HiltViewModelMap
 */
public final class UpdateUserFavoriteStoreLocatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; the field below keeps that class referenced.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.storelocator.viewmodel.UpdateUserFavoriteStoreLocatorViewModel" ;
  static UpdateUserFavoriteStoreLocatorViewModel keepFieldType;
}
