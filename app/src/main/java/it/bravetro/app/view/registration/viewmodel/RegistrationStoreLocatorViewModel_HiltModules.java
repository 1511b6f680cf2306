/*
 * Registers the store locator view model with Hilt's view model map. BindsModule binds its class
 * key to the instance as a ViewModel. KeyModule adds true under that same class key to the key
 * set.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationStoreLocatorViewModel_HiltModules {
  private RegistrationStoreLocatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationStoreLocatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationStoreLocatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationStoreLocatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the key carries the registration.
      return true;
    }
  }
}
