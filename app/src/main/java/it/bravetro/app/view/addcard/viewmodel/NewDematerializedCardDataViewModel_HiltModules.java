/*
 * Registers NewDematerializedCardDataViewModel with Hilt's view model multibindings. BindsModule
 * adds it to the view model map and KeyModule adds true to the key set, both under the same lazy
 * class key.
 */
package it.bravetro.app.view.addcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewDematerializedCardDataViewModel_HiltModules {
  private NewDematerializedCardDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a ViewModel in the map, keyed by its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewDematerializedCardDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewDematerializedCardDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only whether the key is present matters. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewDematerializedCardDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
