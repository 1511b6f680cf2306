/*
 * Exposes KeyModule.provide as a Factory. get boxes the returned boolean, which is always true,
 * and create hands out a single shared instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusGccAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusGccAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusGccAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first use of create, using thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusGccAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardPlusGccAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
