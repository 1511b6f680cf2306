/*
 * Registers LeafletLowFixedViewModel with Hilt's view-model lookup. BindsModule places it in the
 * ViewModel map under its lazy class key, and KeyModule adds the same key to the set of Hilt view
 * models. The outer class only groups the modules and cannot be instantiated.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeafletLowFixedViewModel_HiltModules {
  private LeafletLowFixedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeafletLowFixedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletLowFixedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a key only. The constant true has no meaning beyond marking the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeafletLowFixedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
