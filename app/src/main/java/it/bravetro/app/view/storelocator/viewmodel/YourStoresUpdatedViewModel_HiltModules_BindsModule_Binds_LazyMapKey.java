package it.bravetro.app.view.storelocator.viewmodel;

/**
 * A class to generate unique map key for HiltViewModel in @HiltViewModelMap
 */
public final class YourStoresUpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; the field keeps the class referenced.
   */
  public static String lazyClassKeyName = "it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel" ;
  static YourStoresUpdatedViewModel keepFieldType;
}
