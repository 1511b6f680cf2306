/*
 * Registers AddCardPlusEndViewModel with Hilt's view model lookup. BindsModule maps its lazy class
 * key to the view model as a ViewModel, and KeyModule adds the same key to the key set.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardPlusEndViewModel_HiltModules {
  private AddCardPlusEndViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardPlusEndViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddCardPlusEndViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardPlusEndViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present; the key is what counts.
      return true;
    }
  }
}
