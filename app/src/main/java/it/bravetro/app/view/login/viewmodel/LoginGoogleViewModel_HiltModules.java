/*
 * Registers LoginGoogleViewModel with Hilt through two Dagger modules: BindsModule maps its class
 * to an injected instance, and KeyModule adds the same class key to the key set that marks it as a
 * Hilt view model.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginGoogleViewModel_HiltModules {
  private LoginGoogleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body and stores the injected view model as the map value, while
     * LazyClassKey keys the entry by class name so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginGoogleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginGoogleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginGoogleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
