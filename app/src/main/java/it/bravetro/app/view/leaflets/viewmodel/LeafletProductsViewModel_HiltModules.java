/*
 * Registers LeafletProductsViewModel with Hilt's view-model multibindings through two Dagger
 * modules: BindsModule puts the injected instance into the ViewModel map, while KeyModule adds the
 * same lazy class key to the key set, so both entries must name one class.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to help the {@link LeafletProductsViewModel} enter a component.
 */
public final class LeafletProductsViewModel_HiltModules {
  private LeafletProductsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only declares the mapping, so Dagger supplies the instance and no body is written.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeafletProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletProductsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeafletProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean itself carries no meaning; only the key's presence in the key set matters.
      return true;
    }
  }
}
