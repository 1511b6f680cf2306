/*
 * Registers MipremioProductListViewModel with Hilt's view model maps under one lazy class key.
 * BindsModule adds the view model to the ViewModel map, and KeyModule adds true to the key-set
 * map.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MipremioProductListViewModel_HiltModules {
  private MipremioProductListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MipremioProductListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MipremioProductListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is fixed at true, and only its key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MipremioProductListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
