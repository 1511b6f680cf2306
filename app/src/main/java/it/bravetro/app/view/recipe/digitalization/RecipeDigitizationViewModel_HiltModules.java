/*
 * Registers RecipeDigitizationViewModel with Hilt under a lazy class key. BindsModule places the
 * view model binding into the view model map, and KeyModule adds the same key to the key set.
 */
package it.bravetro.app.view.recipe.digitalization;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipeDigitizationViewModel_HiltModules {
  private RecipeDigitizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecipeDigitizationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecipeDigitizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipeDigitizationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the true value just marks that the key belongs to the set.
      return true;
    }
  }
}
