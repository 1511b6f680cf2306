/*
 * Supplies the true key-set marker for RegistrationMigrationViewModel by delegating to
 * KeyModule.provide. The create method hands out one shared factory.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class RegistrationMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegistrationMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegistrationMigrationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building the single instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final RegistrationMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegistrationMigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
