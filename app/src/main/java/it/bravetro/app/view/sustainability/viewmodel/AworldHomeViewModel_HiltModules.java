/*
 * Registers AworldHomeViewModel with Hilt. BindsModule maps its class key to the view model as a
 * ViewModel, and KeyModule maps the same key to true in the key set. Both use lazy class keys.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AworldHomeViewModel_HiltModules {
  private AworldHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so Dagger reuses the view model's own injectable construction
     * for this map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AworldHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AworldHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the boolean value is always true and carries no further meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AworldHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
