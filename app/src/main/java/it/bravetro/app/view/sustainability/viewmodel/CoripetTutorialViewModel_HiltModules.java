/*
 * Registers CoripetTutorialViewModel with Hilt's view model maps. One module maps the class key to
 * the instance, and the other maps the same key to true in the key set of view models Hilt may
 * create.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoripetTutorialViewModel_HiltModules {
  private CoripetTutorialViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the abstract method only declares that the CoripetTutorialViewModel instance
     * Dagger builds is served as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CoripetTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoripetTutorialViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CoripetTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning, since Hilt only checks whether the key is present.
      return true;
    }
  }
}
