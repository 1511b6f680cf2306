/*
 * Declares the one call a dependency component uses to fill the injected fields of a
 * DigitalTicketingDesksServedDesksFragment.
 */
package it.bravetro.app.view.digitalticketingdesks;

public interface DigitalTicketingDesksServedDesksFragment_GeneratedInjector {
  void injectDigitalTicketingDesksServedDesksFragment(
      DigitalTicketingDesksServedDesksFragment digitalTicketingDesksServedDesksFragment);
}
