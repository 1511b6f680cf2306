/*
 * Registers EcommerceOrderDetailViewModel in Hilt's view model map. BindsModule maps the view
 * model under its class key, and KeyModule puts the same key with a true value into the key set,
 * so the key can be listed without creating the view model.
 */
package it.bravetro.app.view.ecommerce.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EcommerceOrderDetailViewModel_HiltModules {
  /**
   * A private constructor keeps the holder from being instantiated, since it only groups the two
   * modules.
   */
  private EcommerceOrderDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EcommerceOrderDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EcommerceOrderDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EcommerceOrderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
