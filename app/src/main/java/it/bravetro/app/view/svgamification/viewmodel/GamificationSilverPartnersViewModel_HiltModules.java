/*
 * Registers GamificationSilverPartnersViewModel with Hilt's view model maps: BindsModule files the
 * instance under its class key, and KeyModule adds that key to the key set.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamificationSilverPartnersViewModel_HiltModules {
  private GamificationSilverPartnersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An upcast with no body; Dagger obtains the view model from its binding and exposes it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GamificationSilverPartnersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        GamificationSilverPartnersViewModel GamificationSilverPartnersViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no data; only the presence of the key counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GamificationSilverPartnersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
