/*
 * Registers AddCardStartViewModel with Hilt's view-model support through two Dagger modules.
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

public final class AddCardStartViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private AddCardStartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardStartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardStartViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardStartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
