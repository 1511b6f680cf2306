/*
 * Supplies the key-set entry for CouponDetailViewModel as a Dagger factory, with get and provide
 * both forwarding to KeyModule.provide, which returns true.
 */
package it.bravetro.app.view.couponing;

import dagger.internal.Factory;

public final class CouponDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared factory, created by class initialization the first time create runs.
   */
  private static final class InstanceHolder {
    private static final CouponDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
