/*
 * Supplies the true key-set value for AddCardPlusStep3ViewModel. get and provide both delegate to
 * KeyModule.provide, and create always returns one shared instance.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import dagger.internal.Factory;

public final class AddCardPlusStep3ViewModel_HiltModules_KeyModule_ProvideFactory
    implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCardPlusStep3ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCardPlusStep3ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first access from create, so INSTANCE is constructed once under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final AddCardPlusStep3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new AddCardPlusStep3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
