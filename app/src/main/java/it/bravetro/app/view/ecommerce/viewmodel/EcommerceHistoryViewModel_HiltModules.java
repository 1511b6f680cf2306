/*
 * Registers EcommerceHistoryViewModel in Hilt's view model map. BindsModule maps the view model
 * under its class key, and KeyModule adds the same key with a true value to the key set, so the
 * key is known without building the view model.
 */
package it.bravetro.app.view.ecommerce.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EcommerceHistoryViewModel_HiltModules {
  /**
   * A private constructor keeps the holder from being instantiated, since it only groups the two
   * modules.
   */
  private EcommerceHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EcommerceHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EcommerceHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EcommerceHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
