/*
 * Registers DigitalStampDonateViewModel with Hilt through two Dagger modules: BindsModule maps its
 * class key to the view model as a ViewModel, and KeyModule adds a true entry under the same key
 * to the key set. The outer class is only a container.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalStampDonateViewModel_HiltModules {
  private DigitalStampDonateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalStampDonateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalStampDonateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalStampDonateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
