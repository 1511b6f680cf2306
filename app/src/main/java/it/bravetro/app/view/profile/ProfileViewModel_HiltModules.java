/*
 * Registers ProfileViewModel with Hilt's view model machinery through two Dagger modules. One
 * binds the instance into the HiltViewModelMap and the other adds its key to the key set.
 */
package it.bravetro.app.view.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the nested modules and is never instantiated.
   */
  private ProfileViewModel_HiltModules() {
  }

  /**
   * Contributes ProfileViewModel as a ViewModel value in the multibound map, keyed lazily by its
   * class name.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel viewModel);
  }

  /**
   * Adds ProfileViewModel's class key to the HiltViewModelMap key set, so its key is registered
   * alongside the bound view models.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is fixed at true; the registered class key is what this entry
      // contributes.
      return true;
    }
  }
}
