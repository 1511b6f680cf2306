/*
 * Registers MipremioFilterDialogViewModel with Hilt's view model maps under one lazy class key.
 * BindsModule puts the view model into the ViewModel map, and KeyModule puts true into the key-set
 * map.
 */
package it.bravetro.app.view.mipremio.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MipremioFilterDialogViewModel_HiltModules {
  private MipremioFilterDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Hands back the given instance as a ViewModel, and its key must match the one KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MipremioFilterDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MipremioFilterDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MipremioFilterDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
