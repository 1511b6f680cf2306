/*
 * Dagger factory for the Boolean entry that registers MiPremioBarcodeViewModel in the Hilt
 * view-model key set. get() and provide() both defer to KeyModule.provide(), which always returns
 * true. create() returns one shared factory, built lazily.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import dagger.internal.Factory;

/**
 * Factory for the key provided by {@link MiPremioBarcodeViewModel_HiltModules.KeyModule#provide()}.
 */
public final class MiPremioBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiPremioBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiPremioBarcodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MiPremioBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiPremioBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
