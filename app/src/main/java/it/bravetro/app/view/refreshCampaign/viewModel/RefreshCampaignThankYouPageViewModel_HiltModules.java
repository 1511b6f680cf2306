/*
 * Registers RefreshCampaignThankYouPageViewModel with Hilt through two modules that share one
 * class key. KeyModule records the key in the HiltViewModelMap key set with the value true, and
 * BindsModule maps the key to the view model typed as ViewModel.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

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
public final class RefreshCampaignThankYouPageViewModel_HiltModules {
  private RefreshCampaignThankYouPageViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RefreshCampaignThankYouPageViewModel.class)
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
    @LazyClassKey(RefreshCampaignThankYouPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefreshCampaignThankYouPageViewModel vm);
  }
}
