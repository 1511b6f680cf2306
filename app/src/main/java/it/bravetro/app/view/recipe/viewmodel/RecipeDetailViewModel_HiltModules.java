/*
 * Registers RecipeDetailViewModel with Hilt through two Dagger modules. BindsModule maps the
 * ViewModel under its lazy class key into the @HiltViewModelMap map. KeyModule contributes a true
 * marker under the same key to the @HiltViewModelMap.KeySet map, and the two keys must stay
 * identical.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeDetailViewModel_HiltModules {
  private RecipeDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
