/*
 * Dagger factory for KeyModule's key-set entry: get and provide both delegate to
 * KeyModule.provide, so every call yields true, and create always returns one shared instance.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import dagger.internal.Factory;

public final class DonateSchoolVouchersSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DonateSchoolVouchersSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonateSchoolVouchersSelectSchoolViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialisation
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final DonateSchoolVouchersSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonateSchoolVouchersSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
