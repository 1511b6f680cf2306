/*
 * Supplies the constant key-set value for AddCardPlusTutorialViewModel as a Dagger Factory by
 * delegating to KeyModule.provide(), and shares one lazily created instance through a holder
 * class.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised only on the first call to create(), by the class-loading rules of the language.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardPlusTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
