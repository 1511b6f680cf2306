/*
 * Declares a single method that receives a RecipeDigitizationFragment so its dependencies can be
 * injected.
 */
package it.bravetro.app.view.recipe.digitalization;

public interface RecipeDigitizationFragment_GeneratedInjector {
  void injectRecipeDigitizationFragment(RecipeDigitizationFragment recipeDigitizationFragment);
}
