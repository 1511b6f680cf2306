/*
 * Exposes RecipeChefSaporieViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>.
 * get() autoboxes its result on each call, and create() always returns the single instance built
 * when the nested holder class is first loaded.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

public final class RecipeChefSaporieViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeChefSaporieViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeChefSaporieViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipeChefSaporieViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeChefSaporieViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
