/*
 * String map key naming RecipeChefSaporieViewModel for its binds entry, with a typed field that
 * keeps that class referenced.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeChefSaporieViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecipeChefSaporieViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieViewModel";
}
