/*
 * Supplies Dagger with AddPhysicalCardCredentialsViewModel's key-set entry by delegating each get
 * to KeyModule.provide, which returns true; the factory holds no state, so one instance is shared.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddPhysicalCardCredentialsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPhysicalCardCredentialsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPhysicalCardCredentialsViewModel_HiltModules.KeyModule.provide();
  }

  // Loaded on the first create call, so the shared instance is built lazily and only once.
  private static final class InstanceHolder {
    private static final AddPhysicalCardCredentialsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhysicalCardCredentialsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
