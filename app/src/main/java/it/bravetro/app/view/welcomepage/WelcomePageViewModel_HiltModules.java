package it.bravetro.app.view.welcomepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Hilt module that binds the {@link WelcomePageViewModel}
 */
public final class WelcomePageViewModel_HiltModules {
  private WelcomePageViewModel_HiltModules() {
  }

  /**
   * Puts a true entry under the WelcomePageViewModel class key. Only the key's presence matters,
   * never the value.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the key of the injected {@link WelcomePageViewModel}
     */
    @Provides
    @IntoMap
    @LazyClassKey(WelcomePageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Puts the view model into the ViewModel map under the same class key as KeyModule. Both must
   * name the same class.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected {@link WelcomePageViewModel} as a {@link ViewModel}
     */
    @Binds
    @IntoMap
    @LazyClassKey(WelcomePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomePageViewModel viewModel);
  }
}
