/*
 * Wraps KeyModule.provide as a Dagger Factory, so get() returns the constant true that marks this
 * view model in the key set.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

public final class RecipeOverviewSeeAllRecipesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeOverviewSeeAllRecipesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance, which is created when InstanceHolder is first loaded, because
    // the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeOverviewSeeAllRecipesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipeOverviewSeeAllRecipesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeOverviewSeeAllRecipesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
