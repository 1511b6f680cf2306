/*
 * Registers LoginNoShopWarningViewModel with Hilt's view model maps. BindsModule puts the view
 * model, as a ViewModel, under its class key. KeyModule adds the same class key, with value true,
 * to the key set.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginNoShopWarningViewModel_HiltModules {
  private LoginNoShopWarningViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginNoShopWarningViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginNoShopWarningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginNoShopWarningViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set; the value is always true.
      return true;
    }
  }
}
