/*
 * Holds the fully qualified RecipeDigitizationViewModel class name, which serves as the lazy map
 * key for KeyModule's key-set entry.
 */
package it.bravetro.app.view.recipe.digitalization;

public final class RecipeDigitizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.bravetro.app.view.recipe.digitalization.RecipeDigitizationViewModel";

  static RecipeDigitizationViewModel keepFieldType;
}
