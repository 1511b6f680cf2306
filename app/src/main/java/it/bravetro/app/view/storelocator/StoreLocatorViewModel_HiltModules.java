/*
 * Registers StoreLocatorViewModel with Hilt's ViewModel lookup in two maps keyed by its class.
 * KeyModule adds a true marker to the key set, and BindsModule maps that class key to the
 * ViewModel instance.
 */
package it.bravetro.app.view.storelocator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules for binding {@link StoreLocatorViewModel} into the {@link ViewModel} map.
 */
public final class StoreLocatorViewModel_HiltModules {
  private StoreLocatorViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(StoreLocatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a fixed marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(StoreLocatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreLocatorViewModel vm);
  }
}
