/*
 * Registers RequestPasswordBottomSheetViewModel with Hilt's view model maps. BindsModule supplies
 * the view model as a ViewModel under its class key. KeyModule records that same class key, with
 * value true, in the key set.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestPasswordBottomSheetViewModel_HiltModules {
  private RequestPasswordBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestPasswordBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestPasswordBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestPasswordBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the value is always true.
      return true;
    }
  }
}
