/*
 * Fills the injectable fields of a DigitalTicketingDesksSectionActivity from six Providers handed
 * in at construction. injectMembers asks each Provider for a value at call time. It passes the
 * first five values to the static setters of ABaseActivity_MembersInjector, which covers the
 * fields the activity inherits, and then sets the activity's own redirect action field through the
 * static method in this class. The Providers are stored once and never reassigned, so each
 * injected activity gets fresh or shared values according to how each Provider is scoped.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;
import it.bravetro.app.view.abstracts.ABaseActivity_MembersInjector;
import it.bravetro.app.view.digitalticketingdesks.action.DigitalTicketingDesksRedirectUIToTicketAction;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DigitalTicketingDesksSectionActivity_MembersInjector implements MembersInjector<DigitalTicketingDesksSectionActivity> {
  /**
   * Supplies the CoroutineDispatcher for the base activity; get() is called on it once per
   * injectMembers call.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  /**
   * This is the only Provider whose value goes to a field declared on the activity itself rather
   * than through the base-class setters.
   */
  private final Provider<DigitalTicketingDesksRedirectUIToTicketAction> digitalTicketingDesksRedirectUIToTicketActionProvider;

  public DigitalTicketingDesksSectionActivity_MembersInjector(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<DigitalTicketingDesksRedirectUIToTicketAction> digitalTicketingDesksRedirectUIToTicketActionProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mobilePaymentHelperProvider = mobilePaymentHelperProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
    this.digitalTicketingDesksRedirectUIToTicketActionProvider = digitalTicketingDesksRedirectUIToTicketActionProvider;
  }

  /**
   * Static entry point that is equivalent to the constructor; each Provider is kept as given and
   * none is read here.
   */
  public static MembersInjector<DigitalTicketingDesksSectionActivity> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<DigitalTicketingDesksRedirectUIToTicketAction> digitalTicketingDesksRedirectUIToTicketActionProvider) {
    return new DigitalTicketingDesksSectionActivity_MembersInjector(dispatcherProvider, remoteTextRepositoryProvider, sessionRepositoryProvider, mobilePaymentHelperProvider, mobilePaymentForegroundNotificationManagerProvider, digitalTicketingDesksRedirectUIToTicketActionProvider);
  }

  /**
   * Base-class fields are set first, in the order shown, and the subclass field last. Each
   * Provider is read exactly once per call, so if one throws, injection stops partway and the
   * fields set before it keep their values.
   */
  @Override
  public void injectMembers(DigitalTicketingDesksSectionActivity instance) {
    ABaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    ABaseActivity_MembersInjector.injectRemoteTextRepository(instance, remoteTextRepositoryProvider.get());
    ABaseActivity_MembersInjector.injectSessionRepository(instance, sessionRepositoryProvider.get());
    ABaseActivity_MembersInjector.injectMobilePaymentHelper(instance, mobilePaymentHelperProvider.get());
    ABaseActivity_MembersInjector.injectMobilePaymentForegroundNotificationManager(instance, mobilePaymentForegroundNotificationManagerProvider.get());
    injectDigitalTicketingDesksRedirectUIToTicketAction(instance, digitalTicketingDesksRedirectUIToTicketActionProvider.get());
  }

  /**
   * This is static, so the assignment can be reused without an injector instance. It writes the
   * field directly, which only compiles if that field is not private and is visible from this
   * package.
   */
  public static void injectDigitalTicketingDesksRedirectUIToTicketAction(
      DigitalTicketingDesksSectionActivity instance,
      DigitalTicketingDesksRedirectUIToTicketAction digitalTicketingDesksRedirectUIToTicketAction) {
    instance.digitalTicketingDesksRedirectUIToTicketAction = digitalTicketingDesksRedirectUIToTicketAction;
  }
}
