/*
 * Supplies the Boolean returned by LeafletTutorialViewModel_HiltModules.KeyModule.provide through
 * one shared factory instance. Both get and the static provide delegate to that method on every
 * call.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import dagger.internal.Factory;

public final class LeafletTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeafletTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeafletTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create first reads it, and relies
   * on JVM class initialization to do this only once.
   */
  private static final class InstanceHolder {
    private static final LeafletTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeafletTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
