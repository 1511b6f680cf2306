/*
 * Registers SpaceAnniversaryViewModel in Hilt's view model maps under a lazy class key.
 * BindsModule maps the key to the injected instance as a ViewModel, and KeyModule adds the same
 * key to the key set.
 */
package it.bravetro.app.view.spaceanniversary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpaceAnniversaryViewModel_HiltModules {
  private SpaceAnniversaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpaceAnniversaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpaceAnniversaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpaceAnniversaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so the entry carries no information beyond its key.
      return true;
    }
  }
}
