/*
 * Exposes the boolean from BravetroDaysViewModel_HiltModules.KeyModule.provide() as a
 * Factory<Boolean>, with get() boxing that result. The factory has no state, so create() always
 * returns one shared instance, built when its holder class is first loaded.
 */
package it.bravetro.app.view.conaddays.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BravetroDaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroDaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroDaysViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BravetroDaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroDaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
