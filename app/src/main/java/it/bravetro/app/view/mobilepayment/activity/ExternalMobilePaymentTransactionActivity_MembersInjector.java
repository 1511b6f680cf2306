/*
 * Fills in the fields of ExternalMobilePaymentTransactionActivity from six providers.
 * injectMembers first sets the five fields reached through ABaseActivity_MembersInjector's static
 * setters, then sets mobilePaymentAuthHelper with this class's own setter. The constructor and
 * create only store the providers, and no value is fetched until injectMembers runs.
 */
package it.bravetro.app.view.mobilepayment.activity;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper;
import it.bravetro.app.mobilepayment.view.MobilePaymentAuthHelper;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;
import it.bravetro.app.view.abstracts.ABaseActivity_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExternalMobilePaymentTransactionActivity_MembersInjector implements MembersInjector<ExternalMobilePaymentTransactionActivity> {
  /**
   * Each of these providers is read once per injectMembers call, so a new activity gets fresh
   * values unless a provider returns a shared one.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  private final Provider<MobilePaymentAuthHelper> mobilePaymentAuthHelperProvider;

  /**
   * Keeps the providers as given, without checking them for null.
   */
  public ExternalMobilePaymentTransactionActivity_MembersInjector(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<MobilePaymentAuthHelper> mobilePaymentAuthHelperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mobilePaymentHelperProvider = mobilePaymentHelperProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
    this.mobilePaymentAuthHelperProvider = mobilePaymentAuthHelperProvider;
  }

  /**
   * Does the same as the constructor, but is typed as the MembersInjector interface so callers
   * need not name this class.
   */
  public static MembersInjector<ExternalMobilePaymentTransactionActivity> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<MobilePaymentAuthHelper> mobilePaymentAuthHelperProvider) {
    return new ExternalMobilePaymentTransactionActivity_MembersInjector(dispatcherProvider, remoteTextRepositoryProvider, sessionRepositoryProvider, mobilePaymentHelperProvider, mobilePaymentForegroundNotificationManagerProvider, mobilePaymentAuthHelperProvider);
  }

  /**
   * Base-class fields are set before the subclass's own field; if a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(ExternalMobilePaymentTransactionActivity instance) {
    ABaseActivity_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    ABaseActivity_MembersInjector.injectRemoteTextRepository(instance, remoteTextRepositoryProvider.get());
    ABaseActivity_MembersInjector.injectSessionRepository(instance, sessionRepositoryProvider.get());
    ABaseActivity_MembersInjector.injectMobilePaymentHelper(instance, mobilePaymentHelperProvider.get());
    ABaseActivity_MembersInjector.injectMobilePaymentForegroundNotificationManager(instance, mobilePaymentForegroundNotificationManagerProvider.get());
    // Only this field is set here rather than through ABaseActivity_MembersInjector.
    injectMobilePaymentAuthHelper(instance, mobilePaymentAuthHelperProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private, and a null argument is stored as
   * given.
   */
  public static void injectMobilePaymentAuthHelper(
      ExternalMobilePaymentTransactionActivity instance,
      MobilePaymentAuthHelper mobilePaymentAuthHelper) {
    instance.mobilePaymentAuthHelper = mobilePaymentAuthHelper;
  }
}
