/*
 * Registers the start view model with Hilt's view model map. BindsModule binds its class key to
 * the instance as a ViewModel. KeyModule adds true under that same key to the key set.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationStartViewModel_HiltModules {
  private RegistrationStartViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationStartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationStartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; every entry from this method holds true.
      return true;
    }
  }
}
