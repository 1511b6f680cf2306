/*
 * Declares two Hilt modules that register InAppRatingSheetViewModel under its class key. KeyModule
 * adds the key to the set Hilt consults for known view models, and BindsModule maps that same key
 * to the view model as a ViewModel.
 */
package it.bravetro.app.view.inapprating.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InAppRatingSheetViewModel_HiltModules {
  private InAppRatingSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InAppRatingSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the map key is what carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InAppRatingSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InAppRatingSheetViewModel vm);
  }
}
