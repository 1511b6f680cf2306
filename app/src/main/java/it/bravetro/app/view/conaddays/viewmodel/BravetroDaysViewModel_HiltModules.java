/*
 * Registers BravetroDaysViewModel for Hilt through two Dagger modules: KeyModule adds its class to
 * Hilt's ViewModel key set, and BindsModule maps that same class key to the injected instance.
 */
package it.bravetro.app.view.conaddays.viewmodel;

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
public final class BravetroDaysViewModel_HiltModules {
  private BravetroDaysViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BravetroDaysViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key here must match the one in KeyModule, so that the ViewModel listed in the key
     * set is the one found in this map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BravetroDaysViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BravetroDaysViewModel vm);
  }
}
