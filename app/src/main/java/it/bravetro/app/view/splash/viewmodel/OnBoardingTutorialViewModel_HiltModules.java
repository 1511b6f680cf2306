/*
 * Registers OnBoardingTutorialViewModel with Hilt's view model maps: BindsModule adds it to the
 * ViewModel map under a lazy class key, and KeyModule puts the same key into the key set.
 */
package it.bravetro.app.view.splash.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnBoardingTutorialViewModel_HiltModules {
  private OnBoardingTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        OnBoardingTutorialViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(OnBoardingTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks presence; the key set cares about the key, not this value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        OnBoardingTutorialViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
