/*
 * Registers HomeCardPlushRequestViewModel with Hilt. BindsModule maps the class, under its lazy
 * class key, into the HiltViewModelMap of ViewModel bindings. KeyModule contributes a true entry
 * under the same key to the key set. The private constructors keep these holder classes from being
 * instantiated.
 */
package it.bravetro.app.view.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeCardPlushRequestViewModel_HiltModules {
  private HomeCardPlushRequestViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeCardPlushRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeCardPlushRequestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeCardPlushRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
