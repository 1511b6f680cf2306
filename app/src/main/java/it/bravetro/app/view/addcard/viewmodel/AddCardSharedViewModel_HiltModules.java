/*
 * Registers AddCardSharedViewModel with Hilt's view-model support through two Dagger modules.
 * BindsModule puts the instance into the class-keyed ViewModel map, and KeyModule adds a true
 * Boolean under the same class key to the key set.
 */
package it.bravetro.app.view.addcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardSharedViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private AddCardSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardSharedViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
