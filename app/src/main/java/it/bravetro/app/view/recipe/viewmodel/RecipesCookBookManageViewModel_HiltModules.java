/*
 * Registers RecipesCookBookManageViewModel for Hilt's view model lookup through two Dagger modules
 * that share one class key. BindsModule adds the instance as a ViewModel map entry, and KeyModule
 * adds a true entry to the key set map.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipesCookBookManageViewModel_HiltModules {
  private RecipesCookBookManageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipesCookBookManageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipesCookBookManageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipesCookBookManageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; what counts is the presence of the key in the key set.
      return true;
    }
  }
}
