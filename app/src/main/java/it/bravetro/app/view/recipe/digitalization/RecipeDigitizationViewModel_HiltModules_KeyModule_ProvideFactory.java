/*
 * Supplies the true marker from KeyModule.provide through Dagger's Factory interface, using one
 * shared stateless instance.
 */
package it.bravetro.app.view.recipe.digitalization;

import dagger.internal.Factory;

public final class RecipeDigitizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecipeDigitizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only on first access, so the instance is created lazily and
    // once, guarded by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecipeDigitizationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RecipeDigitizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipeDigitizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
