/*
 * Supplies the key-set entry for CouponListViewModel as a Dagger factory, with get and provide
 * both forwarding to KeyModule.provide, which returns true.
 */
package it.bravetro.app.view.couponing;

import dagger.internal.Factory;

public final class CouponListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared factory, created by class initialization the first time create runs.
   */
  private static final class InstanceHolder {
    private static final CouponListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
