/*
 * Registers RecipeChefSaporieViewModel with Hilt's ViewModel lookup through two Dagger modules:
 * one maps its class to the bound instance, and the other lists the class in a key set without
 * creating anything.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder for the nested modules; the private constructor stops it from being instantiated.
 */
public final class RecipeChefSaporieViewModel_HiltModules {
  private RecipeChefSaporieViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the class-keyed ViewModel map. The key module below must use this
   * same class key.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeChefSaporieViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeChefSaporieViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without a module instance.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecipeChefSaporieViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
