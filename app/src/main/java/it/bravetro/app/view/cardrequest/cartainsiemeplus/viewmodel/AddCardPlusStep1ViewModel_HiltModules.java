/*
 * Declares two Dagger modules that register AddCardPlusStep1ViewModel under the same class key:
 * one in Hilt's view model key set and one in its view model map.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardPlusStep1ViewModel_HiltModules {
  private AddCardPlusStep1ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        AddCardPlusStep1ViewModel.class
    )
    @HiltViewModelMap.KeySet
        public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a plain ViewModel, so lookups by class key need no
     * knowledge of its concrete type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        AddCardPlusStep1ViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardPlusStep1ViewModel vm);
  }
}
