/*
 * Registers CouponDetailViewModel for Hilt's view model lookup through two Dagger modules: one
 * binds the instance into a map and the other records its class key.
 */
package it.bravetro.app.view.couponing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponDetailViewModel_HiltModules {
  private CouponDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected view model to the ViewModel map under its class key; the abstract method
     * has no body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CouponDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
