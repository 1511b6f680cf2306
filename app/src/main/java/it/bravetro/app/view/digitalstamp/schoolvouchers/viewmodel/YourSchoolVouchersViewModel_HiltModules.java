/*
 * Registers YourSchoolVouchersViewModel in Hilt's view-model maps: BindsModule binds it as a
 * ViewModel under its class key, and KeyModule adds the same class key to the key set with the
 * value true.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class YourSchoolVouchersViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private YourSchoolVouchersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(YourSchoolVouchersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(YourSchoolVouchersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(YourSchoolVouchersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
