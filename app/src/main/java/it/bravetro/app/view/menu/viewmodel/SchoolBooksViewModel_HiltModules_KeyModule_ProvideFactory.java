/*
 * Supplies KeyModule's constant true as a Dagger Factory. get() and the static provide() both
 * delegate to KeyModule.provide(). create() returns one shared instance from a holder class, and
 * that works because the factory has no state.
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
public final class SchoolBooksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SchoolBooksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SchoolBooksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SchoolBooksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchoolBooksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
