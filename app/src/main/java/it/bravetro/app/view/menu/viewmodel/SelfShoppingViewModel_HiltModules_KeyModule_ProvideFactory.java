/*
 * Supplies KeyModule's constant true as a Dagger Factory. get() and the static provide() both
 * delegate to KeyModule.provide(). create() returns one shared instance from a holder class, and
 * that works because the factory holds no state at all.
 */
package it.bravetro.app.view.menu.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelfShoppingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelfShoppingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelfShoppingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SelfShoppingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfShoppingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
