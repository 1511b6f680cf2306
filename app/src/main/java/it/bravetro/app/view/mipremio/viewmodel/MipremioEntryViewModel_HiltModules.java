package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link MipremioEntryViewModel} in the map of {@link ViewModel}s.
 */
public final class MipremioEntryViewModel_HiltModules {
  /**
   * Holder for the nested modules only. The private constructor blocks instantiation.
   */
  private MipremioEntryViewModel_HiltModules() {
  }

  /**
   * Both modules key on MipremioEntryViewModel.class. Change both together if the class is renamed
   * or moved.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the {@link MipremioEntryViewModel} class key to its {@link ViewModel} instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MipremioEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MipremioEntryViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the key for {@link MipremioEntryViewModel}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MipremioEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This value doesn't matter, as it is just a key in a map of ViewModels.
      return true;
    }
  }
}
