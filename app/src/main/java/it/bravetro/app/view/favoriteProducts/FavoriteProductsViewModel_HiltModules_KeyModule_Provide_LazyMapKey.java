/*
 * Holds the view model's fully qualified class name as a string, which must match the class for
 * the KeyModule map key.
 */
package it.bravetro.app.view.favoriteProducts;

public final class FavoriteProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FavoriteProductsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "it.bravetro.app.view.favoriteProducts.FavoriteProductsViewModel";
}
