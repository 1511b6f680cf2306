/*
 * Turns the key module's constant for CoripetCouponRequestFailedViewModel into a Dagger factory.
 * get returns the boxed value of provide, and provide calls KeyModule.provide. create returns a
 * shared instance from the lazily loaded holder.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class CoripetCouponRequestFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no state, so one instance serves every caller.
   */
  public static CoripetCouponRequestFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoripetCouponRequestFailedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CoripetCouponRequestFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoripetCouponRequestFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
