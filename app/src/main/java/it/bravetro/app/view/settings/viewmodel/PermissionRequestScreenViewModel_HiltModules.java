/*
 * Declares the Hilt map entries for PermissionRequestScreenViewModel under its lazy class key.
 * BindsModule maps the key to the injected view model as a ViewModel. KeyModule contributes the
 * same key with a constant true, so the key set lists this view model.
 */
package it.bravetro.app.view.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionRequestScreenViewModel_HiltModules {
  private PermissionRequestScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionRequestScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PermissionRequestScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionRequestScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
