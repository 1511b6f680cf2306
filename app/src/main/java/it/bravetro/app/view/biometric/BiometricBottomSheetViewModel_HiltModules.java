/*
 * Registers the biometric bottom-sheet view model with Hilt's view model lookup in two parts.
 * BindsModule maps its class key to the instance binding, and KeyModule adds that same class key
 * to the key set.
 */
package it.bravetro.app.view.biometric;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricBottomSheetViewModel_HiltModules {
  private BiometricBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BiometricBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BiometricBottomSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BiometricBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key carries information here; the value is always true.
      return true;
    }
  }
}
