/*
 * Dagger factory returning the true key-set marker for RequestPasswordBottomSheetViewModel through
 * KeyModule.provide. Its create method always returns the same shared instance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class RequestPasswordBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestPasswordBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestPasswordBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the single factory instance is created lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final RequestPasswordBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestPasswordBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
