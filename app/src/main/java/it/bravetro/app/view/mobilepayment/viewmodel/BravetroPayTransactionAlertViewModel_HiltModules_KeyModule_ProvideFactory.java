/*
 * Dagger factory for the key-set flag: both get and the static provide forward to
 * KeyModule.provide, so they always yield true.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

public final class BravetroPayTransactionAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroPayTransactionAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroPayTransactionAlertViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create call, which builds the one shared factory
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final BravetroPayTransactionAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroPayTransactionAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
