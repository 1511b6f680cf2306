/*
 * Registers YourStoresUpdatedViewModel with Hilt's view-model multibindings. BindsModule puts the
 * injected instance into the ViewModel map under its class key. KeyModule adds that same key, with
 * a true marker, to the key set. The two entries share one LazyClassKey.
 */
package it.bravetro.app.view.storelocator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YourStoresUpdatedViewModel_HiltModules {
  private YourStoresUpdatedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YourStoresUpdatedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(YourStoresUpdatedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value only marks the key's presence in the key set, so it is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(YourStoresUpdatedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
