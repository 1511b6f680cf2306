/*
 * Exposes KeyModule.provide as a Factory<Boolean>: get and provide both return true, and create
 * returns one shared factory instance.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalTicketingDesksQRCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalTicketingDesksQRCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalTicketingDesksQRCodeViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers creating the shared factory until create first reads INSTANCE; JVM
  // class initialisation makes that happen only once.
  private static final class InstanceHolder {
    private static final DigitalTicketingDesksQRCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalTicketingDesksQRCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
