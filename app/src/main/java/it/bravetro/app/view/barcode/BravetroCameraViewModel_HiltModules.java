/*
 * Registers the camera view model with Hilt's view model lookup in two parts. BindsModule puts the
 * instance binding into a map keyed by its class, and KeyModule adds the same class key to the key
 * set.
 */
package it.bravetro.app.view.barcode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BravetroCameraViewModel_HiltModules {
  private BravetroCameraViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BravetroCameraViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BravetroCameraViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BravetroCameraViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key carries information here; the value is always true.
      return true;
    }
  }
}
