/*
 * Registers SchoolBooksViewModel in Hilt's view-model map through two modules. BindsModule puts
 * the instance binding into the map, keyed lazily by the class. KeyModule adds the same class key
 * to Hilt's key set with the value true, so Hilt can see that this view model is registered.
 */
package it.bravetro.app.view.menu.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchoolBooksViewModel_HiltModules {
  private SchoolBooksViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SchoolBooksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SchoolBooksViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SchoolBooksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the information is in the map key.
      return true;
    }
  }
}
