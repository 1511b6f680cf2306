/*
 * Registers DigitalStampYourStampsViewModel with Hilt's view model map through two Dagger modules
 * keyed by the same class. BindsModule maps the key to the view model itself, while KeyModule adds
 * the same key to the HiltViewModelMap.KeySet map with a true value.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalStampYourStampsViewModel_HiltModules {
  private DigitalStampYourStampsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalStampYourStampsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalStampYourStampsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the class key is what tells this entry apart from others in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalStampYourStampsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
