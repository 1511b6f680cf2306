/*
 * Hilt registration for CoripetDashboardAnimationViewModel. The binds module adds it to the
 * ViewModel map, and the key module adds true to the key set under the same lazy class key. That
 * lets Hilt know the class is injectable before any instance is built.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoripetDashboardAnimationViewModel_HiltModules {
  private CoripetDashboardAnimationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract method with Binds has no body; Dagger reads the parameter and return types to
     * form the map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CoripetDashboardAnimationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoripetDashboardAnimationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of the class key is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CoripetDashboardAnimationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
