/*
 * Declares the Hilt registration for CoripetCouponRequestFailedViewModel. BindsModule places the
 * view model into the ViewModel map, and KeyModule places true into the key set. Both entries use
 * the same lazy class key, so the two must name the same class.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CoripetCouponRequestFailedViewModel_HiltModules {
  private CoripetCouponRequestFailedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding's parameter type decides which view model instance is stored under this class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CoripetCouponRequestFailedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CoripetCouponRequestFailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A static provide method lets Dagger call it without creating the module; it always returns
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CoripetCouponRequestFailedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
