/*
 * Registers MenuOffersViewModel with Hilt's ViewModel maps in two halves. BindsModule puts the
 * ViewModel binding into the map marked @HiltViewModelMap. KeyModule puts the constant true under
 * the same class key into the @HiltViewModelMap.KeySet map, so the key can be found without
 * building the ViewModel.
 */
package it.bravetro.app.view.menu.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MenuOffersViewModel_HiltModules {
  private MenuOffersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MenuOffersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MenuOffersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MenuOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
