/*
 * Registers AddCardPlusTutorialViewModel with Hilt's ViewModel maps: BindsModule puts the instance
 * into the ViewModel map and KeyModule puts true into the key set, both under the same lazy class
 * key.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardPlusTutorialViewModel_HiltModules {
  private AddCardPlusTutorialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardPlusTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardPlusTutorialViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardPlusTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key of the entry is what carries the information.
      return true;
    }
  }
}
