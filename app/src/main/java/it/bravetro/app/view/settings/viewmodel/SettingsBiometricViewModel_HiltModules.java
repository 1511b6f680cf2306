/*
 * Registers SettingsBiometricViewModel with Hilt under a lazy class key. KeyModule adds that key
 * to the set of known view-model keys, and BindsModule maps the same key to the view model,
 * exposed as a ViewModel.
 */
package it.bravetro.app.view.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsBiometricViewModel_HiltModules {
  private SettingsBiometricViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsBiometricViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the true value carries no data.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsBiometricViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsBiometricViewModel vm);
  }
}
