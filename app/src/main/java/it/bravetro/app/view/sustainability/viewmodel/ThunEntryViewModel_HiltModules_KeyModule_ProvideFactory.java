/*
 * Exposes KeyModule's boolean as a Factory<Boolean>. get and provide delegate to
 * KeyModule.provide, and create returns a single shared instance.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

public final class ThunEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThunEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class initializes on first access, which makes this a lazily created
    // singleton.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ThunEntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ThunEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThunEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
