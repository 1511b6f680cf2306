/*
 * Supplies the integer biometric authentication class from BiometricModule. The factory is
 * stateless and is shared through a nested holder class.
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;

public final class BiometricModule_ProvideBiometricAuthClassFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    return provideBiometricAuthClass();
  }

  public static BiometricModule_ProvideBiometricAuthClassFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive int, so no null check is needed, and get() boxes it into an Integer.
   */
  public static int provideBiometricAuthClass() {
    return BiometricModule.INSTANCE.provideBiometricAuthClass();
  }

  private static final class InstanceHolder {
    private static final BiometricModule_ProvideBiometricAuthClassFactory INSTANCE = new BiometricModule_ProvideBiometricAuthClassFactory();
  }
}
