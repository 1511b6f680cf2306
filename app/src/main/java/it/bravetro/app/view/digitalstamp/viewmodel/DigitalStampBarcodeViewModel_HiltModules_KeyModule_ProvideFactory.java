/*
 * Supplies the constant true that KeyModule contributes for DigitalStampBarcodeViewModel; get()
 * boxes it to Boolean.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

public final class DigitalStampBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalStampBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalStampBarcodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The one shared factory is built lazily when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final DigitalStampBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalStampBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
