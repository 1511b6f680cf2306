package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link MiPremioBarcodeViewModel} in the map of {@link ViewModel}s.
 */
public final class MiPremioBarcodeViewModel_HiltModules {
  /**
   * Serves only as a holder for the two nested modules. The private constructor keeps it from
   * being instantiated.
   */
  private MiPremioBarcodeViewModel_HiltModules() {
  }

  /**
   * BindsModule and KeyModule both key on MiPremioBarcodeViewModel.class. Keep the two in step if
   * the view model is renamed or moved.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the {@link MiPremioBarcodeViewModel} class key to its {@link ViewModel} instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MiPremioBarcodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MiPremioBarcodeViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the key for {@link MiPremioBarcodeViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MiPremioBarcodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value doesn't matter, as it is just a key in a map of ViewModels.
      return true;
    }
  }
}
