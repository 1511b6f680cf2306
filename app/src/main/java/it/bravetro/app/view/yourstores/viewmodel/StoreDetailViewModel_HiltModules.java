/*
 * Makes StoreDetailViewModel available to Hilt's view-model lookup. BindsModule binds the concrete
 * view model as a ViewModel into a map keyed lazily by class name, and KeyModule puts the same key
 * into the key set with true as its value.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreDetailViewModel_HiltModules {
  private StoreDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoreDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
