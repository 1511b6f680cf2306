/*
 * Registers AworldGuestViewModel with Hilt through two Dagger modules. One module binds the view
 * model into the ViewModel map, and the other adds its key to the key set. Both key on the class
 * via a lazy class key.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The private constructors here and in both modules stop these holders from being instantiated.
 */
public final class AworldGuestViewModel_HiltModules {
  private AworldGuestViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the injected view model as a ViewModel entry in the Hilt view model map under
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AworldGuestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AworldGuestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks presence: the entry's key, not its value, tells Hilt this view
     * model can be injected.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AworldGuestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
