package it.bravetro.app.view.recipe.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecipesCookBookManageViewModel_HiltModules {
  private RecipesCookBookManageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under its class key, so a lookup by class
     * finds this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RecipesCookBookManageViewModel.class)
    public abstract ViewModel binds(RecipesCookBookManageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. Its presence only marks the class key in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecipesCookBookManageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
