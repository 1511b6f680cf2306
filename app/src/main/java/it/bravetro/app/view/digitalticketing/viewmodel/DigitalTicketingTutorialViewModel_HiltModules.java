/*
 * Registers DigitalTicketingTutorialViewModel with Hilt's view model lookup via two Dagger modules
 * sharing one class key.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalTicketingTutorialViewModel_HiltModules {
  private DigitalTicketingTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the concrete view model into Hilt's map of ViewModel bindings keyed by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalTicketingTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalTicketingTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to Hilt's key set; the value is a fixed true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalTicketingTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
