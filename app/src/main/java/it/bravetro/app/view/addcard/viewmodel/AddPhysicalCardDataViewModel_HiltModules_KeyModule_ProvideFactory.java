/*
 * Supplies the constant true for the view model's key-set entry by delegating to
 * KeyModule.provide(). The factory keeps no state, so create() hands out one shared instance from
 * a nested holder. The JVM initializes that holder the first time it is accessed.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

public final class AddPhysicalCardDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddPhysicalCardDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddPhysicalCardDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization waits until the first call to create(), and the JVM's class-initialization
   * rules make that single instance thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddPhysicalCardDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhysicalCardDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
