/*
 * Registers LeafletProductDetailViewModel with Hilt through two Dagger modules sharing one class
 * key. One binds the ViewModel into the ViewModel map, and the other adds a true flag to the key
 * set.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeafletProductDetailViewModel_HiltModules {
  private LeafletProductDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeafletProductDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletProductDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker, so the key-set entry exists without constructing the
     * ViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LeafletProductDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
