/*
 * Registers ProfileChangeEmailConfirmationViewModel with Hilt's view model multibindings.
 * BindsModule maps the class key to the view model in the @HiltViewModelMap map. KeyModule adds
 * the same key to the key set that Hilt checks. The class named in both @LazyClassKey annotations
 * must stay the same.
 */
package it.bravetro.app.view.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileChangeEmailConfirmationViewModel_HiltModules {
  private ProfileChangeEmailConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model, as a ViewModel, to its lazily matched class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileChangeEmailConfirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileChangeEmailConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileChangeEmailConfirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks that the key exists; nothing else reads its value.
      return true;
    }
  }
}
