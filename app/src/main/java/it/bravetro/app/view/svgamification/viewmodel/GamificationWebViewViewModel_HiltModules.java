/*
 * Registers GamificationWebViewViewModel with Hilt's ViewModel support through two Dagger modules.
 * One binds the view model into the ViewModel map, and the other adds the same class key to a key
 * set.
 */
package it.bravetro.app.view.svgamification.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GamificationWebViewViewModel_HiltModules {
  private GamificationWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map entry delegates to the existing GamificationWebViewViewModel binding, and its key
     * must match the KeyModule entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GamificationWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GamificationWebViewViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GamificationWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
