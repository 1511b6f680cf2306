/*
 * Names the brands view model's class key as a string, while keepFieldType refers to the type
 * itself.
 */
package it.bravetro.app.view.brands;

public final class BravetroBrandsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.brands.BravetroBrandsViewModel";

  static BravetroBrandsViewModel keepFieldType;
}
