/*
 * Supplies the constant true for the details view model's key set entry. create hands back one
 * shared instance, created on first use through the nested holder class, and get boxes provide's
 * result.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

public final class BravetroPayDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroPayDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroPayDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BravetroPayDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroPayDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
