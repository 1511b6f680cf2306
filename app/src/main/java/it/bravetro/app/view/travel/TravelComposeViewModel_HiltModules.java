/*
 * Registers TravelComposeViewModel with Hilt in two Dagger modules keyed by LazyClassKey on the
 * class. BindsModule maps the key to the view model as a ViewModel, and KeyModule adds the key to
 * the key set.
 */
package it.bravetro.app.view.travel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TravelComposeViewModel_HiltModules {
  private TravelComposeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TravelComposeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TravelComposeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TravelComposeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
