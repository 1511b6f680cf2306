/*
 * Returns the boxed true value used for the move-in view model's key set entry by forwarding to
 * KeyModule.provide. A single stateless factory instance serves every caller.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

public final class RecipesCookBookMoveInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipesCookBookMoveInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized by the JVM once, the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipesCookBookMoveInViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipesCookBookMoveInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipesCookBookMoveInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
