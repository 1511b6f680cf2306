/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the primitive result, which
 * is always true, and create() returns one shared instance held in a lazily loaded nested class.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

public final class RecipeChefSaporieDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeChefSaporieDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeChefSaporieDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipeChefSaporieDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeChefSaporieDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
