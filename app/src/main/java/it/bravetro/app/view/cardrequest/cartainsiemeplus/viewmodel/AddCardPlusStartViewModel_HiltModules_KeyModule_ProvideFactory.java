/*
 * Supplies the true value that KeyModule registers for AddCardPlusStartViewModel. Both get and the
 * static provide delegate to KeyModule.provide, and create always returns one shared instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusStartViewModel_HiltModules_KeyModule_ProvideFactory
    implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusStartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this holder, and class initialization guards that
   * step.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new AddCardPlusStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
