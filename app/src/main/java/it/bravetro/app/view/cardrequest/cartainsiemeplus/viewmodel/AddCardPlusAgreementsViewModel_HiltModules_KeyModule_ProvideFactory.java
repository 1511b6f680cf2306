/*
 * Exposes KeyModule.provide as a Factory. get boxes the returned boolean, which is always true,
 * and create hands out one shared instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first use of create, using thread-safe class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardPlusAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
