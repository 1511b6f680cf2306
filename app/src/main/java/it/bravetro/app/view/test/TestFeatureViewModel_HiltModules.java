/*
 * Registers TestFeatureViewModel with Hilt through two Dagger modules, both keyed on the class via
 * LazyClassKey. BindsModule maps that key to the view model as a ViewModel, and KeyModule marks
 * the key as present.
 */
package it.bravetro.app.view.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestFeatureViewModel_HiltModules {
  private TestFeatureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TestFeatureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TestFeatureViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true; the entry's key carries the information, and the value only fills the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TestFeatureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
