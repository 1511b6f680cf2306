/*
 * Registers RecipesViewModel with Hilt's view model maps through two modules. KeyModule adds a
 * true entry under its class key to the key set, and BindsModule puts the RecipesViewModel
 * instance into the ViewModel map under that same class key.
 */
package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of {@link dagger.Module @Modules} that help hilt associate ViewModels
 * with their respective class keys.
 */
public final class RecipesViewModel_HiltModules {
  /**
   * Private, so the grouping class cannot be instantiated.
   */
  private RecipesViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RecipesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(RecipesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipesViewModel vm);
  }
}
