/*
 * Registers LoginNoShopStoreLocatorViewModel with Hilt's view-model multibindings: one module puts
 * it in the ViewModel map, the other adds its class key to the key set.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder for the two modules, never instantiated.
 */
public final class LoginNoShopStoreLocatorViewModel_HiltModules {
  private LoginNoShopStoreLocatorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the injected view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginNoShopStoreLocatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginNoShopStoreLocatorViewModel vm);
  }

  /**
   * Its only method is static, so Dagger needs no module instance.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry carries only its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginNoShopStoreLocatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
