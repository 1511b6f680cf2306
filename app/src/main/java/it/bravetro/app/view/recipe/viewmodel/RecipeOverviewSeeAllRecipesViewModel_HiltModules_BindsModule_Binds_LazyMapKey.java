/*
 * Holds the view model's fully qualified class name, which is the string form of
 * BindsModule.binds' lazy class key.
 */
package it.bravetro.app.view.recipe.viewmodel;

public final class RecipeOverviewSeeAllRecipesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RecipeOverviewSeeAllRecipesViewModel keepFieldType;

  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipeOverviewSeeAllRecipesViewModel";
}
