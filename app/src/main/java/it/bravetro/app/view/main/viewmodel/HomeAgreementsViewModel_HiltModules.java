/*
 * Registers HomeAgreementsViewModel with Hilt. BindsModule binds the class into the ViewModel map
 * under its lazy class key. KeyModule adds a true entry under the same key to the HiltViewModelMap
 * key set, which marks the class for Hilt's view model lookup.
 */
package it.bravetro.app.view.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeAgreementsViewModel_HiltModules {
  private HomeAgreementsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeAgreementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeAgreementsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeAgreementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
