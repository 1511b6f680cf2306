/*
 * Adapts KeyModule.provide to a Dagger Factory that always returns true, with one shared factory
 * instance.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class CoripetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoripetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built when InstanceHolder is first touched, so it is created once and lazily.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoripetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CoripetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoripetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
