/*
 * Registers RefreshCampaignUpdateFormViewModel with Hilt's view-model map in two parts.
 * BindsModule binds the injected instance into the map as a ViewModel under a lazy class key.
 * KeyModule puts true under that same key in the key set, so both entries must name the same
 * class.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefreshCampaignUpdateFormViewModel_HiltModules {
  private RefreshCampaignUpdateFormViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefreshCampaignUpdateFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefreshCampaignUpdateFormViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RefreshCampaignUpdateFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
