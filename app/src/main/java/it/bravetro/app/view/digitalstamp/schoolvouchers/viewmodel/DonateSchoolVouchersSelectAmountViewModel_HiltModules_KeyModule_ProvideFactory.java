/*
 * Wraps the select-amount KeyModule.provide() as a Factory<Boolean>; since provide() always
 * returns true, every get() returns true.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import dagger.internal.Factory;

public final class DonateSchoolVouchersSelectAmountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DonateSchoolVouchersSelectAmountViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Hands out one shared instance, which the JVM creates lazily when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DonateSchoolVouchersSelectAmountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DonateSchoolVouchersSelectAmountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DonateSchoolVouchersSelectAmountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
