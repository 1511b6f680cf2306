/*
 * Makes DigitalTicketingDesksServedDesksViewModel findable through Hilt's view model map, using
 * two Dagger modules that share one class key.
 */
package it.bravetro.app.view.digitalticketingdesks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalTicketingDesksServedDesksViewModel_HiltModules {
  private DigitalTicketingDesksServedDesksViewModel_HiltModules() {
  }

  /**
   * Places the view model into the ViewModel multibinding map under its class, so a request for
   * that class produces this implementation.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalTicketingDesksServedDesksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalTicketingDesksServedDesksViewModel vm);
  }

  /**
   * Contributes the same class key to Hilt's key set; the boolean is a marker and always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalTicketingDesksServedDesksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
