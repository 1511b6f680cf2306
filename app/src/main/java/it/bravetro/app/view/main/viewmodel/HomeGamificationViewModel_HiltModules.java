/*
 * Registers HomeGamificationViewModel with Hilt's view model lookup through two Dagger modules
 * that share the same lazy class key. One module puts the instance binding into the
 * @HiltViewModelMap map, and the other puts true into the matching key-set map.
 */
package it.bravetro.app.view.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeGamificationViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the nested modules.
   */
  private HomeGamificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeGamificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeGamificationViewModel hiltViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeGamificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
