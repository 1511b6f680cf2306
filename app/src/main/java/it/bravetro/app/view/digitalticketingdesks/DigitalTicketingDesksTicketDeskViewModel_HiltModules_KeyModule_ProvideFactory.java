/*
 * Turns the KeyModule's constant true key-set entry into a Dagger Factory and keeps one shared
 * instance, created on first use.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.internal.Factory;

public final class DigitalTicketingDesksTicketDeskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance each time; the holder class defers its creation until first access,
   * following JVM class-initialization rules.
   */
  public static DigitalTicketingDesksTicketDeskViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, which always returns true.
   */
  public static boolean provide() {
    return DigitalTicketingDesksTicketDeskViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DigitalTicketingDesksTicketDeskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalTicketingDesksTicketDeskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
