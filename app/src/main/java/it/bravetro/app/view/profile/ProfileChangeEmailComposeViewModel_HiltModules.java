/*
 * Registers ProfileChangeEmailComposeViewModel with Hilt's view model multibindings. BindsModule
 * adds the view model to the @HiltViewModelMap map under its class key. KeyModule adds the same
 * key to the key set. The two entries must name the same class.
 */
package it.bravetro.app.view.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileChangeEmailComposeViewModel_HiltModules {
  private ProfileChangeEmailComposeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry under a lazily matched class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileChangeEmailComposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileChangeEmailComposeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileChangeEmailComposeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker: only the presence of the class key matters, not the value.
      return true;
    }
  }
}
