/*
 * Class-name map key for the RecipeDetailViewModel binds entry, with a typed field that keeps the
 * class referenced.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecipeDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeDetailViewModel";
}
