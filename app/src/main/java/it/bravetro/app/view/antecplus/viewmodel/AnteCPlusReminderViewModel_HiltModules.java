/*
 * Registers AnteCPlusReminderViewModel in Hilt's view model maps. BindsModule puts the injected
 * view model into the map keyed by its class, and KeyModule adds a true entry under the same class
 * key to the key set.
 */
package it.bravetro.app.view.antecplus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnteCPlusReminderViewModel_HiltModules {
  /**
   * Only a holder for the two modules, never instantiated.
   */
  private AnteCPlusReminderViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AnteCPlusReminderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnteCPlusReminderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AnteCPlusReminderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
