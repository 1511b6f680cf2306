/*
 * Hooks CorporateDataViewModel into Hilt's ViewModel injection through two Dagger modules, both
 * keyed by its class: KeyModule adds the class to the key set, and BindsModule adds the instance
 * to the ViewModel map.
 */
package it.bravetro.app.view.contactus.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CorporateDataViewModel_HiltModules {
  private CorporateDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructor blocks instantiation, and Dagger calls only the static provide
     * method, so no module object is needed.
     */
    private KeyModule() {
    }

    /**
     * The boolean only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CorporateDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CorporateDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CorporateDataViewModel vm);
  }
}
