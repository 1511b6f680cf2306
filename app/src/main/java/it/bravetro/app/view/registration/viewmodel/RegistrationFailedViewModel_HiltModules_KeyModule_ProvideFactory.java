/*
 * Exposes KeyModule.provide, which returns true, as a Dagger factory. create hands out one shared
 * stateless instance held in a nested class, and get boxes the same value.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationFailedViewModel}.
 */
public final class RegistrationFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder initializes on first use, so the JVM builds the instance only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationFailedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegistrationFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
