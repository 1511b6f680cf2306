package it.bravetro.app.view.recipe.viewmodel;

/**
 * Holds the class name used as lazy map key.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecipesCookBookSortManuallyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Must match the class named in KeyModule's LazyClassKey, or the key lookup misses.
  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.viewmodel.RecipesCookBookSortManuallyViewModel";

  static RecipesCookBookSortManuallyViewModel keepFieldType;
}
