/*
 * Declares two Hilt modules that register CouponTutorialViewModel in Hilt's view-model maps, both
 * keyed lazily by the view-model class.
 */
package it.bravetro.app.view.couponing.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponTutorialViewModel_HiltModules {
  private CouponTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry in the map Hilt uses to create view
     * models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CouponTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CouponTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; the constant true carries nothing, only the key's presence
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CouponTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
