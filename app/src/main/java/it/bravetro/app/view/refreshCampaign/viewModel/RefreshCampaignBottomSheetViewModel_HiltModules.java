/*
 * Registers RefreshCampaignBottomSheetViewModel with Hilt. KeyModule contributes true under the
 * class key to the HiltViewModelMap key set, and BindsModule maps that same class key to the view
 * model, exposed as ViewModel.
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
public final class RefreshCampaignBottomSheetViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two modules.
   */
  private RefreshCampaignBottomSheetViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(RefreshCampaignBottomSheetViewModel.class)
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
    @LazyClassKey(RefreshCampaignBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefreshCampaignBottomSheetViewModel vm);
  }
}
