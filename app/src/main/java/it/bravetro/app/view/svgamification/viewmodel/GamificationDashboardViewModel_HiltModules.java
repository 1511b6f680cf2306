/*
 * Registers GamificationDashboardViewModel with Hilt's view model maps: BindsModule files the
 * instance under its class key, and KeyModule adds that key to the key set.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamificationDashboardViewModel_HiltModules {
  private GamificationDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Upcasts the injected view model to ViewModel with no method body, keyed under the view
     * model's class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GamificationDashboardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        GamificationDashboardViewModel GamificationDashboardViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GamificationDashboardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
