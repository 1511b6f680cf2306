/*
 * Registers LeafletTutorialViewModel with Hilt's view-model multibindings: BindsModule maps its
 * class key to the injected instance as a ViewModel, and KeyModule records that same key in the
 * key set, so the two keys must match.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module to help the {@link LeafletTutorialViewModel} enter a component.
 */
public final class LeafletTutorialViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a plain holder; only its nested modules are
   * used.
   */
  private LeafletTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeafletTutorialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeafletTutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeafletTutorialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Any value would do here, since only the key entry is read.
      return true;
    }
  }
}
