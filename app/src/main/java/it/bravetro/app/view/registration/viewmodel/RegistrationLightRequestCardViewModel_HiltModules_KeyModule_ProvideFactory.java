/*
 * Supplies the constant true from KeyModule.provide for the request card key-set entry. It offers
 * both a static call and one shared Factory<Boolean> whose get() boxes that result.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

public final class RegistrationLightRequestCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationLightRequestCardViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationLightRequestCardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on first access builds INSTANCE once, lazily, when create() first runs.
   */
  private static final class InstanceHolder {
    private static final RegistrationLightRequestCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationLightRequestCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
