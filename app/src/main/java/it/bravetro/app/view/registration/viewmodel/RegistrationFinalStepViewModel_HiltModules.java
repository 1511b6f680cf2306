/*
 * Declares two Dagger modules that make RegistrationFinalStepViewModel known to Hilt. BindsModule
 * maps its class key to the injected view model as a ViewModel, and KeyModule maps the same key to
 * true in the key-set map.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationFinalStepViewModel_HiltModules {
  private RegistrationFinalStepViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationFinalStepViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationFinalStepViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationFinalStepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so entries in this map differ only by their class key.
      return true;
    }
  }
}
