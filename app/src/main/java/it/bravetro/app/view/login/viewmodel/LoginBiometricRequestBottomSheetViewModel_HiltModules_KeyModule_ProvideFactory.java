/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean, so every get() returns true, and all
 * callers of create() share one instance.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

public final class LoginBiometricRequestBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginBiometricRequestBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginBiometricRequestBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call, when the JVM initializes this holder class.
     */
    private static final LoginBiometricRequestBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginBiometricRequestBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
