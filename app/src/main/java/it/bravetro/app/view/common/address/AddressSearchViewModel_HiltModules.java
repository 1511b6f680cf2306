/*
 * Registers AddressSearchViewModel with Hilt's ViewModel maps: BindsModule puts the instance into
 * the ViewModel map and KeyModule puts true into the key set, both under the same lazy class key.
 */
package it.bravetro.app.view.common.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressSearchViewModel_HiltModules {
  private AddressSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddressSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddressSearchViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key of the entry is what carries the information.
      return true;
    }
  }
}
