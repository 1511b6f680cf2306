/*
 * Registers LoginFacebookViewModel with Hilt's view model support through two Dagger modules keyed
 * by its class. BindsModule adds the instance to the ViewModel binding map. KeyModule records the
 * class in the key set Hilt uses to allow its creation.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginFacebookViewModel_HiltModules {
  private LoginFacebookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginFacebookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginFacebookViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginFacebookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; the class key on the method is what registers the view model.
      return true;
    }
  }
}
