/*
 * Registers NotificationsListViewModel in Hilt's view-model map through two modules. KeyModule
 * puts its class key into the key set, and BindsModule maps that key to the view-model instance.
 */
package it.bravetro.app.view.notifications.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationsListViewModel_HiltModules {
  private NotificationsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationsListViewModel vm);
  }
}
