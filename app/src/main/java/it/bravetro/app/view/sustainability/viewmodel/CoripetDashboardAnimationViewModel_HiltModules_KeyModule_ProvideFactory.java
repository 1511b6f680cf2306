/*
 * Exposes the key-set constant for CoripetDashboardAnimationViewModel as Factory<Boolean>. get and
 * provide both end in KeyModule.provide, which returns true. create hands out the one instance
 * kept in the nested holder.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class CoripetDashboardAnimationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoripetDashboardAnimationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoripetDashboardAnimationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized once, on first create call, by the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final CoripetDashboardAnimationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoripetDashboardAnimationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
