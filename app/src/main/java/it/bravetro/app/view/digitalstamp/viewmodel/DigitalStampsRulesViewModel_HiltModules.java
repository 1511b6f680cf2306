/*
 * Adds DigitalStampsRulesViewModel to Hilt's view model map with two Dagger modules sharing one
 * class key. BindsModule binds that key to the view model, and KeyModule puts the key into the
 * HiltViewModelMap.KeySet map with a true value.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalStampsRulesViewModel_HiltModules {
  private DigitalStampsRulesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalStampsRulesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalStampsRulesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the class key distinguishes this entry in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalStampsRulesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
