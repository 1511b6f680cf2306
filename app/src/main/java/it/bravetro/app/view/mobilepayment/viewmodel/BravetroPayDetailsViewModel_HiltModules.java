/*
 * Registers BravetroPayDetailsViewModel with Hilt's view model lookup. BindsModule puts it into
 * the view model map under a lazy class key, and KeyModule puts true under the same key into the
 * key set, so the class is listed as injectable.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BravetroPayDetailsViewModel_HiltModules {
  private BravetroPayDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BravetroPayDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BravetroPayDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BravetroPayDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
