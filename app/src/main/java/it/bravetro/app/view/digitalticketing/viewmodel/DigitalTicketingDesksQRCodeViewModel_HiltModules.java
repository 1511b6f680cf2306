/*
 * Registers DigitalTicketingDesksQRCodeViewModel with Hilt's view model lookup through two Dagger
 * modules sharing one class key.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalTicketingDesksQRCodeViewModel_HiltModules {
  private DigitalTicketingDesksQRCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry in the map Hilt reads to create view
     * models by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalTicketingDesksQRCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalTicketingDesksQRCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to Hilt's key set; the boolean value carries nothing and is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalTicketingDesksQRCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
