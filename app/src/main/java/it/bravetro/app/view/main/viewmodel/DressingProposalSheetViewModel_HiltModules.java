/*
 * Registers DressingProposalSheetViewModel with Hilt. BindsModule maps the class, under its lazy
 * class key, to the ViewModel binding in the HiltViewModelMap. KeyModule places a true entry under
 * the same key in the key set. Both keys must name the same class for Hilt to pair them.
 */
package it.bravetro.app.view.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DressingProposalSheetViewModel_HiltModules {
  private DressingProposalSheetViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DressingProposalSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DressingProposalSheetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DressingProposalSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
