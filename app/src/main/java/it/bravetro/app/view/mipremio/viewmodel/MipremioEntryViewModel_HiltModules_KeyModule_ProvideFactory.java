/*
 * Dagger factory for the Boolean entry that registers MipremioEntryViewModel in the Hilt
 * view-model key set. get() and provide() both defer to KeyModule.provide(), which always returns
 * true. create() returns one shared factory, built lazily.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

/**
 * Factory for the key provided by {@link MipremioEntryViewModel_HiltModules.KeyModule#provide()}.
 */
public final class MipremioEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MipremioEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MipremioEntryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MipremioEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MipremioEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
