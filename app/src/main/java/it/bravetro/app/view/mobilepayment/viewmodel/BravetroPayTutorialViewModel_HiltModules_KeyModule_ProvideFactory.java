/*
 * Dagger factory for the key-set flag: get and the static provide both return KeyModule.provide,
 * which is always true.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

public final class BravetroPayTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BravetroPayTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BravetroPayTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single shared factory until create first runs, and class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BravetroPayTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BravetroPayTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
