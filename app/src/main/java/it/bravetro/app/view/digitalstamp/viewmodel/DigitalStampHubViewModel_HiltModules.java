/*
 * Two modules work as a pair under the same class-name key. KeyModule adds a flag to the key-set
 * map, and BindsModule adds the ViewModel itself. The two keys must name the same class for a
 * lookup to match.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The Hilt multi-binding modules that put {@link DigitalStampHubViewModel} into the {@link ViewModel} map.
 */
public final class DigitalStampHubViewModel_HiltModules {
  private DigitalStampHubViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalStampHubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; only the presence of the key marks the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalStampHubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalStampHubViewModel viewModel);
  }
}
