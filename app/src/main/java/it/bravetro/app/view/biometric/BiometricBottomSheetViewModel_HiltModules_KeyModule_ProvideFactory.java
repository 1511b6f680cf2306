/*
 * Supplies the biometric view model's key-set entry as a Factory. get() and the static provide()
 * both forward to KeyModule.provide(), and create() returns one shared instance.
 */
package it.bravetro.app.view.biometric;

import dagger.internal.Factory;

public final class BiometricBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiometricBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when the JVM first initializes the holder class, which happens on the first create()
     * call.
     */
    private static final BiometricBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
