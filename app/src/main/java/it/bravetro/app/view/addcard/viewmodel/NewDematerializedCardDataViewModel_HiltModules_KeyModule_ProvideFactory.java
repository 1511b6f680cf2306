/*
 * Supplies true for NewDematerializedCardDataViewModel's key-set entry by delegating to
 * KeyModule.provide(). The factory has no fields, so create() returns one shared instance from a
 * lazily initialized holder class.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

public final class NewDematerializedCardDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewDematerializedCardDataViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewDematerializedCardDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds the instance the first time create() touches this holder, and only once.
   */
  private static final class InstanceHolder {
    private static final NewDematerializedCardDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewDematerializedCardDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
