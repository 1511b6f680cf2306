/*
 * Registers RegistrationMigrationViewModel with Hilt's view model maps through two modules keyed
 * by the same class. BindsModule binds the view model as a ViewModel map value. KeyModule
 * contributes a true entry to the key set for that class.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationMigrationViewModel_HiltModules {
  private RegistrationMigrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationMigrationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationMigrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationMigrationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry acts as a presence marker; the true value itself carries no further meaning.
      return true;
    }
  }
}
