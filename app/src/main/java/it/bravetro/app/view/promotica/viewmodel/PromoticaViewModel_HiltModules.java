/*
 * Registers PromoticaViewModel with Hilt under a lazy class key: BindsModule puts the view model
 * binding into the view model map, and KeyModule adds the same key to the key set.
 */
package it.bravetro.app.view.promotica.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PromoticaViewModel_HiltModules {
  private PromoticaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PromoticaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PromoticaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PromoticaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the true value just marks membership.
      return true;
    }
  }
}
