/*
 * Registers PasswordRecoveryViewModel with Hilt's view model multibindings. BindsModule puts the
 * view model into the @HiltViewModelMap map, keyed by its class. KeyModule puts the same class key
 * into the map's key set. Both entries must name the same class for Hilt to find this view model.
 */
package it.bravetro.app.view.passwordrecovery.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordRecoveryViewModel_HiltModules {
  private PasswordRecoveryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PasswordRecoveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordRecoveryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordRecoveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the class key is present in the key set.
      return true;
    }
  }
}
