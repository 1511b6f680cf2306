/*
 * Registers SpecializedDepartmentViewModel with Hilt's view-model lookup. BindsModule puts it into
 * the ViewModel map under a lazy class-name key, and KeyModule adds that key to the key set.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpecializedDepartmentViewModel_HiltModules {
  private SpecializedDepartmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpecializedDepartmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpecializedDepartmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpecializedDepartmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries nothing; the entry's key is what marks the view model as present.
      return true;
    }
  }
}
