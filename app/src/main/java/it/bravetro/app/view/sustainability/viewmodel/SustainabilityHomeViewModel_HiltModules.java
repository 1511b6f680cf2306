/*
 * Registers SustainabilityHomeViewModel with Hilt. BindsModule maps its class key to the instance
 * in the view model map, and KeyModule maps the same key to true in the key set of creatable view
 * models.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SustainabilityHomeViewModel_HiltModules {
  private SustainabilityHomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding exposes the SustainabilityHomeViewModel instance as a ViewModel map
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SustainabilityHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SustainabilityHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SustainabilityHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker, because Hilt reads just the key.
      return true;
    }
  }
}
