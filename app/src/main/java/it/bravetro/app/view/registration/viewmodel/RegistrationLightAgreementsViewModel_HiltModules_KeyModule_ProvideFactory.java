/*
 * Adapts the key module's provide method, which returns true, into a Dagger Factory<Boolean>. The
 * static provide and get both go straight to it, and create shares a single instance kept in a
 * nested holder.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

/**
 * A class containing the Hilt Dagger internals for {@link RegistrationLightAgreementsViewModel}.
 */
public final class RegistrationLightAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationLightAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationLightAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once by the JVM, when InstanceHolder first loads on a create call.
     */
    private static final RegistrationLightAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationLightAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
