/*
 * KeyModule puts a true flag into the key-set map, and BindsModule puts
 * DigitalStampRewardDetailViewModel into the ViewModel map. Both use the same class-name key, so
 * the class is looked up by its name string and not by a loaded Class object.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt multi-binding modules that put {@link DigitalStampRewardDetailViewModel} into the {@link ViewModel} map.
 */
public final class DigitalStampRewardDetailViewModel_HiltModules {
  private DigitalStampRewardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalStampRewardDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true holds no information.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalStampRewardDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalStampRewardDetailViewModel viewModel);
  }
}
