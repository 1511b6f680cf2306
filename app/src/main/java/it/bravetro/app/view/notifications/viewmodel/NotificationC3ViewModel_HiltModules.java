/*
 * Registers NotificationC3ViewModel in Hilt's view-model map through two modules. KeyModule adds
 * its class key to the key set, and BindsModule maps the same key to the view-model instance.
 */
package it.bravetro.app.view.notifications.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationC3ViewModel_HiltModules {
  private NotificationC3ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationC3ViewModel.class)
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
    @LazyClassKey(NotificationC3ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NotificationC3ViewModel vm);
  }
}
