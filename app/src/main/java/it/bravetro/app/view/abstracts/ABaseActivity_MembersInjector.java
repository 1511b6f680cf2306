/*
 * Fills five dependencies of an ABaseActivity through Dagger's members injection. The constructor,
 * or the static create factory, keeps one Provider per dependency and holds no other state.
 * injectMembers then asks each Provider for a value and hands it to the matching static setter,
 * which writes that one field. Because the setters are static and take the activity as a
 * parameter, they work without an injector instance.
 */
package it.bravetro.app.view.abstracts;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper;
import it.bravetro.app.model.di.DispatcherMain;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Assigns ABaseActivity's fields directly, so those fields must stay non-private. They remain null
 * until injectMembers has run.
 */
public final class ABaseActivity_MembersInjector implements MembersInjector<ABaseActivity> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks for each dependency
   * again. Whether it gets the same object back depends on how that binding is scoped elsewhere in
   * the graph.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  public ABaseActivity_MembersInjector(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    // Only stores the providers; no dependency is created until injectMembers runs.
    this.dispatcherProvider = dispatcherProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mobilePaymentHelperProvider = mobilePaymentHelperProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ABaseActivity> create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    // Each call builds a new injector around the given providers, and nothing is cached here.
    return new ABaseActivity_MembersInjector(dispatcherProvider, remoteTextRepositoryProvider, sessionRepositoryProvider, mobilePaymentHelperProvider, mobilePaymentForegroundNotificationManagerProvider);
  }

  @Override
  public void injectMembers(ABaseActivity instance) {
    // Fields are set one at a time in this order, and get() may build the dependency at that
    // moment. If one get() throws, the fields set before it stay assigned and the ones after it
    // stay null.
    injectDispatcher(instance, dispatcherProvider.get());
    injectRemoteTextRepository(instance, remoteTextRepositoryProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectMobilePaymentHelper(instance, mobilePaymentHelperProvider.get());
    injectMobilePaymentForegroundNotificationManager(instance, mobilePaymentForegroundNotificationManagerProvider.get());
  }

  /**
   * The qualifier selects the main dispatcher binding rather than any other CoroutineDispatcher in
   * the graph.
   */
  @InjectedFieldSignature("it.bravetro.app.view.abstracts.ABaseActivity.dispatcher")
  @DispatcherMain
  public static void injectDispatcher(ABaseActivity instance, CoroutineDispatcher dispatcher) {
    // A plain field write, so calling this again replaces the earlier dispatcher on the same
    // activity.
    instance.dispatcher = dispatcher;
  }

  /**
   * Each static setter overwrites one field and can be called on its own, for example to swap a
   * dependency in a test.
   */
  public static void injectRemoteTextRepository(ABaseActivity instance,
      RemoteTextRepository remoteTextRepository) {
    instance.remoteTextRepository = remoteTextRepository;
  }

  public static void injectSessionRepository(ABaseActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectMobilePaymentHelper(ABaseActivity instance,
      MobilePaymentActivityHelper mobilePaymentHelper) {
    instance.mobilePaymentHelper = mobilePaymentHelper;
  }

  /**
   * The value is written as given, including null, so a caller that bypasses injectMembers decides
   * what the field holds.
   */
  public static void injectMobilePaymentForegroundNotificationManager(ABaseActivity instance,
      MobilePaymentForegroundNotificationManager mobilePaymentForegroundNotificationManager) {
    instance.mobilePaymentForegroundNotificationManager = mobilePaymentForegroundNotificationManager;
  }
}
