/*
 * Registers LoginBiometricViewModel with Hilt's view model support through two Dagger modules
 * keyed by its class. BindsModule puts the instance into the ViewModel binding map. KeyModule adds
 * the class to the key set Hilt uses to allow its creation.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginBiometricViewModel_HiltModules {
  private LoginBiometricViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginBiometricViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginBiometricViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginBiometricViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; the class key on this method, not the value, is what counts.
      return true;
    }
  }
}
