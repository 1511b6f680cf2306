/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance held in
 * a nested holder class, and get() boxes the constant true that provide() returns.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

public final class TransparentManifestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransparentManifestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransparentManifestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the instance until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TransparentManifestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransparentManifestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
