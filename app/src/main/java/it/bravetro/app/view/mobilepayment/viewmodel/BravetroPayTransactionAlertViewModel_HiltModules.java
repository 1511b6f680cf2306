/*
 * Registers BravetroPayTransactionAlertViewModel with Hilt under a lazy class key. BindsModule
 * ties the key to the ViewModel binding, and KeyModule enters the same key into the key set.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BravetroPayTransactionAlertViewModel_HiltModules {
  private BravetroPayTransactionAlertViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BravetroPayTransactionAlertViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BravetroPayTransactionAlertViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BravetroPayTransactionAlertViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only whether the key is in the key set matters; the value stored for it is always true.
      return true;
    }
  }
}
