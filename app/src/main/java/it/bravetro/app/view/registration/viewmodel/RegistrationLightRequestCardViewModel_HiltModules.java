/*
 * Registers the request card view model with Hilt's view model map. BindsModule maps its class key
 * to the instance typed as ViewModel. KeyModule adds true under the same class key to the key set.
 */
package it.bravetro.app.view.registration.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationLightRequestCardViewModel_HiltModules {
  private RegistrationLightRequestCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationLightRequestCardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationLightRequestCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationLightRequestCardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value is always true.
      return true;
    }
  }
}
