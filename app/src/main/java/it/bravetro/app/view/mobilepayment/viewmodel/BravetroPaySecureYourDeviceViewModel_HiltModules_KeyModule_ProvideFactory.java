/*
 * Dagger factory for the key-set entry: get and the static provide both return KeyModule.provide,
 * which is always true.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

public final class BravetroPaySecureYourDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroPaySecureYourDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroPaySecureYourDeviceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the single shared factory until create first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BravetroPaySecureYourDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroPaySecureYourDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
