/*
 * Registers SustainabilityIncomingInitiativeViewModel with Hilt. BindsModule maps the class key to
 * the instance in the view model map, and KeyModule maps the same key to true in the key set that
 * lists which view models Hilt may create.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SustainabilityIncomingInitiativeViewModel_HiltModules {
  private SustainabilityIncomingInitiativeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract binding serves the SustainabilityIncomingInitiativeViewModel instance as a
     * ViewModel map value, with no method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SustainabilityIncomingInitiativeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SustainabilityIncomingInitiativeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SustainabilityIncomingInitiativeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is always true.
      return true;
    }
  }
}
