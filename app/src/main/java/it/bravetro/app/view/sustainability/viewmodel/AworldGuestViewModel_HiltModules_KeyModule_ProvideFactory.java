/*
 * Exposes the key module's constant for AworldGuestViewModel as a Dagger factory. get boxes the
 * result of provide, and provide forwards to KeyModule.provide. create returns one instance from
 * the nested holder class.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class AworldGuestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true into Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static AworldGuestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AworldGuestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AworldGuestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AworldGuestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
