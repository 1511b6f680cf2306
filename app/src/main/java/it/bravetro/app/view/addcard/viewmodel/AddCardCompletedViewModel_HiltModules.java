/*
 * Registers AddCardCompletedViewModel for Hilt view model lookup. BindsModule places the instance
 * in a ViewModel map under a lazy class key, and KeyModule records that same key, mapped to true,
 * in the separate key set.
 */
package it.bravetro.app.view.addcard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardCompletedViewModel_HiltModules {
  private AddCardCompletedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardCompletedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardCompletedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardCompletedViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
