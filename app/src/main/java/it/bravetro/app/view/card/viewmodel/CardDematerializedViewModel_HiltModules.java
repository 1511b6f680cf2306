/*
 * Registers CardDematerializedViewModel in Hilt's view model map, keyed lazily by its class.
 * BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule adds the same
 * key with the value true to the separate key set.
 */
package it.bravetro.app.view.card.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardDematerializedViewModel_HiltModules {
  private CardDematerializedViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardDematerializedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardDematerializedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDematerializedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
