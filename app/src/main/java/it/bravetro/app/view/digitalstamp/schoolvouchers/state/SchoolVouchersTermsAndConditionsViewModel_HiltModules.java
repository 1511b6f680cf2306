/*
 * Registers SchoolVouchersTermsAndConditionsViewModel with Hilt's view model map through two
 * Dagger modules keyed by its class. BindsModule maps that key to the view model itself as a
 * ViewModel, and KeyModule puts the same key into the key set with the value true.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.state;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SchoolVouchersTermsAndConditionsViewModel_HiltModules {
  private SchoolVouchersTermsAndConditionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SchoolVouchersTermsAndConditionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SchoolVouchersTermsAndConditionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SchoolVouchersTermsAndConditionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is a constant.
      return true;
    }
  }
}
