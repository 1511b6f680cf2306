/*
 * Same class-name key as the binds entry, used for the RecipeDetailViewModel KeySet marker.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecipeDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeDetailViewModel";
}
