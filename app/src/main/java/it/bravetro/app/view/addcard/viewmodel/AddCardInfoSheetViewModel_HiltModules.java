/*
 * Registers AddCardInfoSheetViewModel with Hilt's view-model support through two Dagger modules.
 * BindsModule puts the instance into the class-keyed ViewModel map, and KeyModule puts a true
 * Boolean under the same class key into the key set.
 */
package it.bravetro.app.view.addcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardInfoSheetViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private AddCardInfoSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardInfoSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardInfoSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardInfoSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
