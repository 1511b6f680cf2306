/*
 * Wraps the KeyModule's always-true marker in a Dagger Factory and shares a single instance of it
 * that is created on first use.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.internal.Factory;

public final class DigitalTicketingDesksServedDesksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance; the nested holder class is initialized only on first
   * access, as JVM class loading guarantees.
   */
  public static DigitalTicketingDesksServedDesksViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method, so the result is always true.
   */
  public static boolean provide() {
    return DigitalTicketingDesksServedDesksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DigitalTicketingDesksServedDesksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalTicketingDesksServedDesksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
