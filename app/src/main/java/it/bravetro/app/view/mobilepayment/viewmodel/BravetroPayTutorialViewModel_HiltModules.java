/*
 * Registers BravetroPayTutorialViewModel with Hilt under a lazy class key: BindsModule maps the
 * key to the ViewModel binding, and KeyModule puts the same key in the key set.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BravetroPayTutorialViewModel_HiltModules {
  private BravetroPayTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BravetroPayTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BravetroPayTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BravetroPayTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set needs only the key; the constant true is the value stored with it.
      return true;
    }
  }
}
