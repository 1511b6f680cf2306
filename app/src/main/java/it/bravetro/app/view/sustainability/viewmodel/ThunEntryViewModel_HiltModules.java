/*
 * Registers ThunEntryViewModel with Hilt's view model lookup. BindsModule maps its lazy class key
 * to the view model, and KeyModule puts the same key into the set of known view model keys.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThunEntryViewModel_HiltModules {
  private ThunEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThunEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ThunEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ThunEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
