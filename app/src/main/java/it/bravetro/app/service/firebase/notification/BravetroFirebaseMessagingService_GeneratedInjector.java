package it.bravetro.app.service.firebase.notification;

/**
 * Hook through which a component fills a BravetroFirebaseMessagingService's fields.
 */
public interface BravetroFirebaseMessagingService_GeneratedInjector {
  void injectBravetroFirebaseMessagingService(BravetroFirebaseMessagingService bravetroFcmService);
}
