/*
 * Supplies the boolean that marks AnteCPlusReminderViewModel in Hilt's key set. create returns one
 * shared factory, and get and provide both delegate to KeyModule.provide, which always returns
 * true.
 */
package it.bravetro.app.view.antecplus.viewmodel;

import dagger.internal.Factory;

public final class AnteCPlusReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean.
    return provide();
  }

  public static AnteCPlusReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnteCPlusReminderViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AnteCPlusReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnteCPlusReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
