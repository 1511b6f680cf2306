/*
 * Registers GamificationPartnerViewModel with Hilt's view model maps: BindsModule files the
 * instance under its class key, and KeyModule adds that key to the key set.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamificationPartnerViewModel_HiltModules {
  private GamificationPartnerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An upcast with no body; Dagger supplies the view model from its own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GamificationPartnerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GamificationPartnerViewModel GamificationPartnerViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the key's presence counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GamificationPartnerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
