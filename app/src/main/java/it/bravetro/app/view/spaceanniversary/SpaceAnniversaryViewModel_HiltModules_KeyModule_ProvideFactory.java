/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance kept in
 * a nested holder class, and get() boxes the constant true from provide().
 */
package it.bravetro.app.view.spaceanniversary;

import dagger.internal.Factory;

public final class SpaceAnniversaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpaceAnniversaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpaceAnniversaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SpaceAnniversaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpaceAnniversaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
