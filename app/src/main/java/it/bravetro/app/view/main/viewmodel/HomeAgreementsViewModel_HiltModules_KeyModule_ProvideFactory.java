/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. create() always returns one shared
 * instance held by InstanceHolder, which the JVM initializes lazily and only once. get() boxes the
 * boolean returned by provide().
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

public final class HomeAgreementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeAgreementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeAgreementsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HomeAgreementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeAgreementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
