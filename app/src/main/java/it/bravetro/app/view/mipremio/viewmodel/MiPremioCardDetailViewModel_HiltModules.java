package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link MiPremioCardDetailViewModel} in the map of {@link ViewModel}s.
 */
public final class MiPremioCardDetailViewModel_HiltModules {
  /**
   * Only a holder for the nested modules. The private constructor prevents instances.
   */
  private MiPremioCardDetailViewModel_HiltModules() {
  }

  /**
   * The class key here must stay identical to KeyModule's. Otherwise the view model and its key
   * entry would not line up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the {@link MiPremioCardDetailViewModel} class key to its {@link ViewModel} instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MiPremioCardDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MiPremioCardDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the key for {@link MiPremioCardDetailViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MiPremioCardDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value doesn't matter, as it is just a key in a map of ViewModels.
      return true;
    }
  }
}
