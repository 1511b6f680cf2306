/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> and shares one stateless instance
 * across all callers of create().
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state;

import dagger.internal.Factory;

public final class SchoolVouchersTermsAndConditionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SchoolVouchersTermsAndConditionsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SchoolVouchersTermsAndConditionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance once, on the first create() call that loads InstanceHolder, so
     * no locking is needed.
     */
    private static final SchoolVouchersTermsAndConditionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SchoolVouchersTermsAndConditionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
