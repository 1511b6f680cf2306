/*
 * Exposes the key module's boolean as a Dagger factory. create hands out one stateless instance
 * kept in a lazily loaded holder class, and both get and provide simply delegate to the module
 * method.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationEmailConfirmedViewModel}.
 */
public final class RegistrationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on the first call, so the JVM creates this single instance once, even
    // across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationEmailConfirmedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RegistrationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationEmailConfirmedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
