/*
 * Names RecipeChefSaporieDetailViewModel as a string map key for its binds entry, keeping the type
 * referenced through a typed field.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeChefSaporieDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecipeChefSaporieDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeChefSaporieDetailViewModel";
}
