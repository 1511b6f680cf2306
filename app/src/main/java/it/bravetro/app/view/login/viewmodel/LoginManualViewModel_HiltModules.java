/*
 * Registers LoginManualViewModel with Hilt through two Dagger modules, one mapping the class to an
 * injected instance and one recording the same class key in Hilt's key set.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginManualViewModel_HiltModules {
  private LoginManualViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this binding by placing the injected view model into the map under the
     * class-name key taken from LazyClassKey.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginManualViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginManualViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginManualViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
