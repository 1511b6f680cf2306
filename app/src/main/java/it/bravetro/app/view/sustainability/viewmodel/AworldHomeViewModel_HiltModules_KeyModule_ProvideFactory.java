/*
 * Wraps KeyModule.provide for AworldHomeViewModel as a Dagger Factory<Boolean>. The single
 * instance is created lazily by the nested holder, and every get returns true.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class AworldHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates through the static provide, so callers with no factory object get the same value.
    return provide();
  }

  public static AworldHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AworldHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AworldHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AworldHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
