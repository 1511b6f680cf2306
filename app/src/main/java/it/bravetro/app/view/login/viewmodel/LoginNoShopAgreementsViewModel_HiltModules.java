/*
 * Enrolls LoginNoShopAgreementsViewModel in Hilt's view-model maps: BindsModule contributes the
 * injected instance under its class key, and KeyModule adds the same key to the key set that tells
 * Hilt it may supply this view model.
 */
package it.bravetro.app.view.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginNoShopAgreementsViewModel_HiltModules {
  private LoginNoShopAgreementsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract because Dagger generates the binding, which stores the injected view model as the
     * map value under the class-name key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginNoShopAgreementsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginNoShopAgreementsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key matters. The value is always true and is otherwise unused.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginNoShopAgreementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
