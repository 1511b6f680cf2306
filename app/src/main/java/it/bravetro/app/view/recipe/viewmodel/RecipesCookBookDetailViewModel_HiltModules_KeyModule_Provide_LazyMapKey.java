/*
 * Holds the view model's class name, which is the string form of KeyModule.provide's lazy class
 * key.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipesCookBookDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecipesCookBookDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipesCookBookDetailViewModel";
}
