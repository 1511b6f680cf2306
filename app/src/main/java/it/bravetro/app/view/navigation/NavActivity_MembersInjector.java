/*
 * Fills four fields of a NavActivity from Dagger providers. The constructor or create stores one
 * provider per dependency, and injectMembers calls get on each one and hands the result to a
 * static per-field setter. The setters write straight into the activity's fields, so those fields
 * must stay visible within this package. Nothing is cached here, so whether each get returns a
 * shared or a fresh object depends on how that provider was bound.
 */
package it.bravetro.app.view.navigation;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.view.MobilePaymentActivityHelper;
import it.bravetro.app.model.repository.SessionRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEventManager;

import javax.inject.Provider;

public final class NavActivity_MembersInjector implements MembersInjector<NavActivity> {
  private final Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  public NavActivity_MembersInjector(
      Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    this.inAppRatingHelperProvider = inAppRatingHelperProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.mobilePaymentHelperProvider = mobilePaymentHelperProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
  }

  /**
   * Static entry equivalent to the constructor; it takes the providers in the same order as the
   * fields.
   */
  public static MembersInjector<NavActivity> create(
      Provider<InAppRatingTriggerEventManager> inAppRatingHelperProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<MobilePaymentActivityHelper> mobilePaymentHelperProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider) {
    return new NavActivity_MembersInjector(inAppRatingHelperProvider, sessionRepositoryProvider, mobilePaymentHelperProvider, mobilePaymentForegroundNotificationManagerProvider);
  }

  @Override
  public void injectMembers(NavActivity instance) {
    // The order is fixed: rating helper, session repository, payment helper, then notification
    // manager. Each provider is asked once per call, so injecting the same activity twice replaces
    // every field with whatever the providers return the second time.
    injectInAppRatingHelper(instance, inAppRatingHelperProvider.get());
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectMobilePaymentHelper(instance, mobilePaymentHelperProvider.get());
    injectMobilePaymentForegroundNotificationManager(instance, mobilePaymentForegroundNotificationManagerProvider.get());
  }

  /**
   * Each setter can also be called on its own when the dependency is already at hand; it
   * overwrites any earlier value, and a null argument is stored as is.
   */
  public static void injectInAppRatingHelper(NavActivity instance,
      InAppRatingTriggerEventManager inAppRatingHelper) {
    instance.inAppRatingHelper = inAppRatingHelper;
  }

  public static void injectSessionRepository(NavActivity instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectMobilePaymentHelper(NavActivity instance,
      MobilePaymentActivityHelper mobilePaymentHelper) {
    instance.mobilePaymentHelper = mobilePaymentHelper;
  }

  public static void injectMobilePaymentForegroundNotificationManager(NavActivity instance,
      MobilePaymentForegroundNotificationManager mobilePaymentForegroundNotificationManager) {
    instance.mobilePaymentForegroundNotificationManager = mobilePaymentForegroundNotificationManager;
  }
}
