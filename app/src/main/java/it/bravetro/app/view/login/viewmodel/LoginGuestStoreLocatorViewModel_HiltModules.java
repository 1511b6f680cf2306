/*
 * Makes LoginGuestStoreLocatorViewModel available through Hilt's view-model lookup by
 * contributing, under the same class key, one entry to the instance map in BindsModule and one to
 * the key set in KeyModule.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The outer class only groups the two nested modules, and its private constructor blocks
 * instantiation.
 */
public final class LoginGuestStoreLocatorViewModel_HiltModules {
  private LoginGuestStoreLocatorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No method body is written: Dagger binds the injected view model as the map value keyed by
     * its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginGuestStoreLocatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginGuestStoreLocatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map entry's key is what counts. The value is always true and carries no meaning of its
     * own.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginGuestStoreLocatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
