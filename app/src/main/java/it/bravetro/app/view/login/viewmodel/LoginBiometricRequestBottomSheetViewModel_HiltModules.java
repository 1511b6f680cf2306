/*
 * Registers LoginBiometricRequestBottomSheetViewModel with Hilt's view model support through two
 * Dagger modules keyed by the same class. BindsModule adds the instance to the map of ViewModel
 * bindings. KeyModule adds the class to the key set Hilt checks to decide which view models it may
 * create.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginBiometricRequestBottomSheetViewModel_HiltModules {
  private LoginBiometricRequestBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginBiometricRequestBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        LoginBiometricRequestBottomSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginBiometricRequestBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker value: the class key attached by the annotations is what
      // registers the view model.
      return true;
    }
  }
}
