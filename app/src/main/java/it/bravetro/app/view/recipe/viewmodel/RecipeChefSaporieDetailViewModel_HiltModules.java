/*
 * Registers RecipeChefSaporieDetailViewModel in Hilt's ViewModel maps through two Dagger modules.
 * BindsModule adds the ViewModel itself under its lazy class key in the @HiltViewModelMap map.
 * KeyModule adds a true marker under the same key to the @HiltViewModelMap.KeySet map, so both
 * entries must keep matching keys.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeChefSaporieDetailViewModel_HiltModules {
  private RecipeChefSaporieDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeChefSaporieDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeChefSaporieDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeChefSaporieDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
