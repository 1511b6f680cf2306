/*
 * Registers CardDetailViewModel in Hilt's view model map, keyed lazily by its class. BindsModule
 * binds the injected instance as a ViewModel under that key. KeyModule puts the same key with the
 * value true into the key set.
 */
package it.bravetro.app.view.card.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardDetailViewModel_HiltModules {
  private CardDetailViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
