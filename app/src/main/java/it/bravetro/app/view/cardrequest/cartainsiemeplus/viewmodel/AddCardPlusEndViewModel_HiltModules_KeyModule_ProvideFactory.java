/*
 * Exposes KeyModule.provide as a Factory. get boxes the returned value, which is always true, and
 * create returns one shared instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusEndViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusEndViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusEndViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when create is first called, using thread-safe
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusEndViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardPlusEndViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
