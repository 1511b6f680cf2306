/*
 * Gives KeyModule's lazy map key as the view model's full class name, alongside a field of that
 * type.
 */
package it.bravetro.app.view.mipremio.viewmodel;

public final class MipremioProductListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.mipremio.viewmodel.MipremioProductListViewModel";

  static MipremioProductListViewModel keepFieldType;
}
