/*
 * Supplies Dagger with AddCardCompletedViewModel's Boolean key-set entry by delegating each get to
 * KeyModule.provide; the factory holds no state, so one instance is shared.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddCardCompletedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardCompletedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardCompletedViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM loads this holder on the first create call, so the shared instance is built lazily and
  // only once.
  private static final class InstanceHolder {
    private static final AddCardCompletedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardCompletedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
