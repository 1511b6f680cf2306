/*
 * Registers YourStoresViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * the same lazy class key. BindsModule maps the key to the injected view model, and KeyModule adds
 * the key with the value true to the key set. Private constructors keep both modules and the outer
 * holder from being instantiated.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YourStoresViewModel_HiltModules {
  private YourStoresViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YourStoresViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(YourStoresViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YourStoresViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters here, and the value is always true.
      return true;
    }
  }
}
