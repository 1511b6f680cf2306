/*
 * Registers SettingsAgreementsViewModel in Hilt's view model maps under a lazy class key.
 * BindsModule binds the key to the injected view model as a ViewModel, and KeyModule adds the key
 * to the key set with a constant true value.
 */
package it.bravetro.app.view.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsAgreementsViewModel_HiltModules {
  private SettingsAgreementsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsAgreementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SettingsAgreementsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsAgreementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
