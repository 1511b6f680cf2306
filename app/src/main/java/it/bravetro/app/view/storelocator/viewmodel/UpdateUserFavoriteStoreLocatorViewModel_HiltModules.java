/*
 * Registers UpdateUserFavoriteStoreLocatorViewModel in Hilt's view-model multibindings.
 * BindsModule maps the class key to the injected instance, exposed as a ViewModel. KeyModule adds
 * the same class key, paired with a true marker, to the key set. Both use the same LazyClassKey,
 * so the view model map and the key set stay in step.
 */
package it.bravetro.app.view.storelocator.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateUserFavoriteStoreLocatorViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private UpdateUserFavoriteStoreLocatorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateUserFavoriteStoreLocatorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateUserFavoriteStoreLocatorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateUserFavoriteStoreLocatorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
