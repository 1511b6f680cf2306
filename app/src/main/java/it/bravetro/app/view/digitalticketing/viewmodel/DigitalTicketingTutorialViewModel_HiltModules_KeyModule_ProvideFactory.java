/*
 * Wraps KeyModule.provide as a Factory, so get returns true boxed as a Boolean. create always
 * returns one shared instance.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalTicketingTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalTicketingTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalTicketingTutorialViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialised on first access to INSTANCE, so JVM class loading creates the single
  // factory lazily and only once.
  private static final class InstanceHolder {
    private static final DigitalTicketingTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalTicketingTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
