/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. It holds no state, so create returns
 * one lazily created instance, and get boxes the constant true that provide returns.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

public final class AddCardAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddCardAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
