/*
 * Exposes the key module's constant true as a Dagger Factory of Boolean. create always returns one
 * shared instance, and get boxes the primitive that provide forwards from the module.
 */
package it.bravetro.app.view.couponing.viewmodel;

import dagger.internal.Factory;

public final class CouponTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponTutorialViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CouponTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
