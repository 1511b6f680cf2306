/*
 * Holds the same class-name key as the binds entry, here for the KeySet marker from
 * KeyModule.provide().
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeChefSaporieDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RecipeChefSaporieDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieDetailViewModel";
}
