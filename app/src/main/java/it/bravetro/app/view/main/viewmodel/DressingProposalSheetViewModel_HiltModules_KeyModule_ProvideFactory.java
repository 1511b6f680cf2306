/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. create() always returns the
 * single InstanceHolder instance, which the JVM builds lazily and only once, on the holder's first
 * use. get() boxes the boolean returned by provide().
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

public final class DressingProposalSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DressingProposalSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DressingProposalSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DressingProposalSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DressingProposalSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
