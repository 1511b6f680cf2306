/*
 * Registers RewardsViewModel with Hilt's view model maps under a lazy class key. BindsModule
 * exposes the injected view model as a ViewModel, and KeyModule puts the same key into the key set
 * with a true value.
 */
package it.bravetro.app.view.rewards.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardsViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private RewardsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RewardsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RewardsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
