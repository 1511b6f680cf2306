/*
 * Declares two Hilt modules that register DigitalPreferencesViewModel in Hilt's view-model maps,
 * both keyed lazily by the view-model class.
 */
package it.bravetro.app.view.digitalpreferences.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalPreferencesViewModel_HiltModules {
  private DigitalPreferencesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry in the map Hilt uses to create view
     * models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalPreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalPreferencesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; the constant true carries no data, only the presence of the
     * key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalPreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
