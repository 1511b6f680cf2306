/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory for this view model's
 * entry in the key set.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

public final class RecipePreparationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipePreparationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Hands out a single stateless instance, which is built lazily when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipePreparationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipePreparationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipePreparationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
