/*
 * Registers DigitalTicketingDeskViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalTicketingDeskViewModel_HiltModules {
  private DigitalTicketingDeskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel entry in the map Hilt reads to create view
     * models by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalTicketingDeskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalTicketingDeskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present in Hilt's key set; only the key matters, and the value is
     * always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalTicketingDeskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
