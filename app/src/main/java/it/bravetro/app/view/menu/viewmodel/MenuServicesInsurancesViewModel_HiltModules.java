/*
 * Registers MenuServicesInsurancesViewModel with Hilt's ViewModel maps in two parts. BindsModule
 * adds the ViewModel binding to the map marked @HiltViewModelMap. KeyModule adds the constant true
 * under the same class key to the @HiltViewModelMap.KeySet map, so the key is known without
 * constructing the ViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MenuServicesInsurancesViewModel_HiltModules {
  private MenuServicesInsurancesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MenuServicesInsurancesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MenuServicesInsurancesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MenuServicesInsurancesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
