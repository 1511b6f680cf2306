/*
 * Wraps KeyModule.provide, which always returns true, in a Dagger Factory<Boolean>. create returns
 * one shared instance from a lazily loaded holder class, and get returns the boxed constant.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationFinalStepViewModel}.
 */
public final class RegistrationFinalStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationFinalStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationFinalStepViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization makes this run once, on the first create call.
     */
    private static final RegistrationFinalStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationFinalStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
