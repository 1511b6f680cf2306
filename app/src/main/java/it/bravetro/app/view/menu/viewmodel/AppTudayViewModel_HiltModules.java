/*
 * Hooks AppTudayViewModel into Hilt's view model map. BindsModule maps the class key to the
 * instance as a ViewModel, and KeyModule marks the same key in the key set with true.
 */
package it.bravetro.app.view.menu.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppTudayViewModel_HiltModules {
  private AppTudayViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppTudayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppTudayViewModel hiltViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppTudayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
