/*
 * Fills six fields of a MainActivity from providers. injectMembers asks each provider for a value
 * and hands it to a matching static setter, which writes the field directly. Because the fields
 * are written from outside the class, MainActivity must keep them visible to this package. The
 * static setters can also be called alone to set one field.
 */
package it.bravetro.app.view.main;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEventManager;
import it.bravetro.app.view.routing.DeepLinksHelper;

import javax.inject.Provider;

/**
 * The six provider fields are set once by the constructor and read on every injectMembers call.
 * The injector itself keeps no per-activity state.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  private final Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  /**
   * The constructor stores the providers without calling any of them, so no dependency is created
   * until injection runs.
   */
  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
    this.inAppRatingHelperProvider = inAppRatingHelperProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mobilePaymentHelperProvider = mobilePaymentHelperProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
  }

  /**
   * create returns the MembersInjector interface type. It only forwards to the constructor with
   * the same argument order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider, deepLinksHelperProvider, inAppRatingHelperProvider, sessionRepositoryProvider, mobilePaymentHelperProvider, mobilePaymentForegroundNotificationManagerProvider);
  }

  /**
   * Each call resolves every provider again. Injecting two activities may therefore give them
   * different instances, unless a provider returns a shared one.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The order is fixed: user repository first, foreground notification manager last. If a
    // provider throws partway, the fields assigned before it stay set and the later ones are left
    // untouched.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDeepLinksHelper(instance, deepLinksHelperProvider.get());
    injectInAppRatingHelper(instance, inAppRatingHelperProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectMobilePaymentHelper(instance, mobilePaymentHelperProvider.get());
    injectMobilePaymentForegroundNotificationManager(instance, mobilePaymentForegroundNotificationManagerProvider.get());
  }

  /**
   * This is a plain field write with no null check. A null argument replaces whatever the field
   * held before.
   */
  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDeepLinksHelper(MainActivity instance, DeepLinksHelper deepLinksHelper) {
    instance.deepLinksHelper = deepLinksHelper;
  }

  /**
   * The field is named inAppRatingHelper but is typed as InAppRatingTriggerEventManager. This
   * setter writes that field as it stands.
   */
  public static void injectInAppRatingHelper(MainActivity instance,
      InAppRatingTriggerEventManager inAppRatingHelper) {
    instance.inAppRatingHelper = inAppRatingHelper;
  }

  public static void injectSessionRepository(MainActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectMobilePaymentHelper(MainActivity instance,
      MobilePaymentActivityHelper mobilePaymentHelper) {
    instance.mobilePaymentHelper = mobilePaymentHelper;
  }

  /**
   * This is the last write of injectMembers, so this field is set only after the other five
   * succeeded.
   */
  public static void injectMobilePaymentForegroundNotificationManager(MainActivity instance,
      MobilePaymentForegroundNotificationManager mobilePaymentForegroundNotificationManager) {
    instance.mobilePaymentForegroundNotificationManager = mobilePaymentForegroundNotificationManager;
  }
}
