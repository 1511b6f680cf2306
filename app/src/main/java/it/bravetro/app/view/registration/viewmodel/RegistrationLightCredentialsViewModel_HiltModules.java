/*
 * Registers RegistrationLightCredentialsViewModel with Hilt through two modules. BindsModule
 * places the injected view model, as a ViewModel, in the map keyed by its class, and KeyModule
 * places true under that same class key in the key-set map.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationLightCredentialsViewModel_HiltModules {
  private RegistrationLightCredentialsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationLightCredentialsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationLightCredentialsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationLightCredentialsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker value; the entry matters only through its class key.
      return true;
    }
  }
}
