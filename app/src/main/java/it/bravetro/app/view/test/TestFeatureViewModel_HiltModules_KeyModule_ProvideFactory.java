/*
 * Dagger factory for the key-set flag. KeyModule.provide() returns true, so get() always yields
 * Boolean.TRUE.
 */
package it.bravetro.app.view.test;

import dagger.internal.Factory;

public final class TestFeatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestFeatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestFeatureViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE on first use of this holder, so create() returns one shared object.
   */
  private static final class InstanceHolder {
    private static final TestFeatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestFeatureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
