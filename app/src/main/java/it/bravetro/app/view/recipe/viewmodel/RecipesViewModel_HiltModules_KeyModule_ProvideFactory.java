/*
 * Supplies the boolean from RecipesViewModel_HiltModules.KeyModule.provide() as a Factory, through
 * one shared instance because the factory holds no state.
 */
package it.bravetro.app.view.recipe.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecipesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipesViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on the first create() call, so a single instance is built
  // lazily and reused without locking.
  private static final class InstanceHolder {
    private static final RecipesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
