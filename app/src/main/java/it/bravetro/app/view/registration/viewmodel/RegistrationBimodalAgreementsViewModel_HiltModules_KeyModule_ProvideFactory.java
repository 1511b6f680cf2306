/*
 * Exposes RegistrationBimodalAgreementsViewModel_HiltModules.KeyModule.provide(), which always
 * returns true, as a stateless Factory<Boolean> whose get() boxes that value.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationBimodalAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationBimodalAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationBimodalAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, on the first create() call, and JVM class initialization keeps that
   * thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final RegistrationBimodalAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationBimodalAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
