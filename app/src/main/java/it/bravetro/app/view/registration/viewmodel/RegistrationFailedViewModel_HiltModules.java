/*
 * Registers RegistrationFailedViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into the ViewModel map under its class key, and KeyModule puts the same class key
 * into the key-set map with the value true.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationFailedViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules.
   */
  private RegistrationFailedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationFailedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationFailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationFailedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
