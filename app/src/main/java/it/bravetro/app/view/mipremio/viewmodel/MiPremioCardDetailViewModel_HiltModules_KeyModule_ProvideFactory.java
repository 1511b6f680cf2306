/*
 * Dagger factory for the Boolean entry that registers MiPremioCardDetailViewModel in the Hilt
 * view-model key set. get() and provide() both defer to KeyModule.provide(), which always returns
 * true. create() hands out one shared factory, built lazily.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

/**
 * Factory for the key provided by {@link MiPremioCardDetailViewModel_HiltModules.KeyModule#provide()}.
 */
public final class MiPremioCardDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiPremioCardDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiPremioCardDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MiPremioCardDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiPremioCardDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
