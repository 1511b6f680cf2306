/*
 * Lets Hilt create ReportAndSuggestionViewModel through two Dagger modules sharing one class key:
 * KeyModule lists the class in the ViewModel key set, and BindsModule binds the concrete instance
 * into the ViewModel map.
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
public final class ReportAndSuggestionViewModel_HiltModules {
  private ReportAndSuggestionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean only marks the key as present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReportAndSuggestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  // The module is abstract with a private constructor, so it only carries the binds declaration
  // for Dagger to read.
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportAndSuggestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportAndSuggestionViewModel vm);
  }
}
