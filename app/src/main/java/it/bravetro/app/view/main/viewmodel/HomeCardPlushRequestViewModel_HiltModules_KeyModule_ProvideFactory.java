/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>. Every create() call returns the
 * same InstanceHolder instance, which the JVM initializes lazily and only once. get() boxes the
 * boolean returned by provide().
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

public final class HomeCardPlushRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeCardPlushRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeCardPlushRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HomeCardPlushRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeCardPlushRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
