/*
 * Registers RecipePreparationViewModel with Hilt's view model maps using two Dagger modules under
 * one lazy class key. BindsModule maps that key to the view model. KeyModule adds the key, with
 * the value true, to the key set that lists which view models Hilt can inject.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipePreparationViewModel_HiltModules {
  private RecipePreparationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipePreparationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipePreparationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipePreparationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
