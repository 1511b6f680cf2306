/*
 * Registers RegistrationEmailConfirmedViewModel with Hilt's view-model map. BindsModule binds the
 * injected view model as a ViewModel under its lazy class key. KeyModule adds true under the same
 * key to the key set, so both annotations must name the same class.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationEmailConfirmedViewModel_HiltModules {
  private RegistrationEmailConfirmedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationEmailConfirmedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationEmailConfirmedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationEmailConfirmedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
