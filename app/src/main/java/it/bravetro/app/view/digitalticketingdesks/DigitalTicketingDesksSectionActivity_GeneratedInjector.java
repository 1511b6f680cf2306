/*
 * Declares the one call a dependency component uses to fill a
 * DigitalTicketingDesksSectionActivity's injected fields.
 */
package it.bravetro.app.view.digitalticketingdesks;

public interface DigitalTicketingDesksSectionActivity_GeneratedInjector {
  void injectDigitalTicketingDesksSectionActivity(
      DigitalTicketingDesksSectionActivity digitalTicketingDesksSectionActivity);
}
