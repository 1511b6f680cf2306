/*
 * Class-name key for the KeySet entry of RecipeChefSaporieViewModel, matching the key used by its
 * binds entry.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeChefSaporieViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecipeChefSaporieViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieViewModel";
}
