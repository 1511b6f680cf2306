/*
 * Registers AddPhysicalCardDataViewModel with Hilt's view model multibindings. BindsModule puts
 * the view model into the view model map, and KeyModule puts true into the key set, both under the
 * same lazy class key.
 */
package it.bravetro.app.view.addcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPhysicalCardDataViewModel_HiltModules {
  private AddPhysicalCardDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model to its ViewModel supertype, so Hilt can find it in the map by its class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddPhysicalCardDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddPhysicalCardDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present. The entry's meaning lies in being in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddPhysicalCardDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
