package it.bravetro.app.view.ecommerce.viewmodel;

/**
 * Keeps the view model's fully qualified name, used as KeyModule's lazy class key.
 */
public final class EcommerceOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EcommerceOrderDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.ecommerce.viewmodel.EcommerceOrderDetailViewModel";
}
