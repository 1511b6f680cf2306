/*
 * Supplies the key-set flag for LeafletProductDetailViewModel. get autoboxes provide, which
 * forwards to the module method returning true.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import dagger.internal.Factory;

public final class LeafletProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeafletProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance lives in the holder class and is created on the first call, under JVM
    // class-initialization rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeafletProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LeafletProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeafletProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
