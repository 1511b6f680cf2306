/*
 * Registers SettingsSocialUnpairViewModel with Hilt under a lazy class key. KeyModule adds the key
 * to the set of known view-model keys, and BindsModule maps that same key to the view model, typed
 * as a ViewModel, for Hilt's view-model lookup.
 */
package it.bravetro.app.view.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsSocialUnpairViewModel_HiltModules {
  private SettingsSocialUnpairViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsSocialUnpairViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the true value is a placeholder.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsSocialUnpairViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsSocialUnpairViewModel vm);
  }
}
