/*
 * Registers FavoriteProductsViewModel with Hilt's view model machinery through two nested modules
 * keyed by the view model class. KeyModule adds the class to the key set that marks it as
 * injectable, and BindsModule maps the same key to the view model bound as ViewModel. Private
 * constructors keep both holders and the outer class from being instantiated.
 */
package it.bravetro.app.view.favoriteProducts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteProductsViewModel_HiltModules {
  private FavoriteProductsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoriteProductsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoriteProductsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoriteProductsViewModel vm);
  }
}
