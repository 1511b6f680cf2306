/*
 * Registers StoreLocatorListBravetroPayViewModel with Hilt's ViewModel lookup in two maps keyed by
 * its class. KeyModule adds a true marker to the key set, and BindsModule maps the same class key
 * to the ViewModel instance.
 */
package it.bravetro.app.view.storelocator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules for binding {@link StoreLocatorListBravetroPayViewModel} into the {@link ViewModel} map.
 */
public final class StoreLocatorListBravetroPayViewModel_HiltModules {
  private StoreLocatorListBravetroPayViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(StoreLocatorListBravetroPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(StoreLocatorListBravetroPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreLocatorListBravetroPayViewModel vm);
  }
}
