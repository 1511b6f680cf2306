/*
 * Registers InsurancesMyProtectionsViewModel in Hilt's view model maps through two Dagger modules:
 * BindsModule enters the injected view model, typed as ViewModel, under its class key, and
 * KeyModule enters the same class key into the key set with the value true.
 */
package it.bravetro.app.view.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InsurancesMyProtectionsViewModel_HiltModules {
  private InsurancesMyProtectionsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InsurancesMyProtectionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InsurancesMyProtectionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InsurancesMyProtectionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
