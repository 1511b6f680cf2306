/*
 * Ties RegistrationLightAgreementsViewModel into Hilt's view model maps. The abstract BindsModule
 * binds the view model as a ViewModel entry keyed lazily by its class, while KeyModule adds a true
 * entry under the same key to the key-set map.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationLightAgreementsViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private RegistrationLightAgreementsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationLightAgreementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationLightAgreementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationLightAgreementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
