/*
 * Fills a BravetroFirebaseMessagingService's three fields from providers. create or the
 * constructor stores the providers. injectMembers then resolves each provider and hands the value
 * to a static helper that assigns one field. The service is built elsewhere and passed in, so
 * injection happens after construction. Its fields are unset until injectMembers has been called
 * on it. The static helpers let a caller set a single field from a value it already has.
 */
package it.bravetro.app.service.firebase.notification;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.firebase.notification.interceptor.MobilePaymentNotificationPaymentInterceptor;

import javax.inject.Provider;

/**
 * Writes dependencies straight into BravetroFirebaseMessagingService fields. Those fields must stay
 * non-private and reachable from this package, or the assignments below no longer compile.
 */
public final class BravetroFirebaseMessagingService_MembersInjector implements MembersInjector<BravetroFirebaseMessagingService> {
  /**
   * No provider is resolved when the injector is built. Each one is asked again on every
   * injectMembers call.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<MobilePaymentNotificationPaymentInterceptor> mobilePaymentInterceptorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BravetroFirebaseMessagingService_MembersInjector(
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentNotificationPaymentInterceptor> mobilePaymentInterceptorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.mobilePaymentInterceptorProvider = mobilePaymentInterceptorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BravetroFirebaseMessagingService> create(
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentNotificationPaymentInterceptor> mobilePaymentInterceptorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BravetroFirebaseMessagingService_MembersInjector(mobilePaymentProvider, mobilePaymentInterceptorProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BravetroFirebaseMessagingService instance) {
    // The fields are set in this order: payment provider, then interceptor, then user repository.
    // Any side effect of one provider runs before the next one is asked.
    injectMobilePaymentProvider(instance, mobilePaymentProvider.get());
    injectMobilePaymentInterceptor(instance, mobilePaymentInterceptorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Overwrites whatever the field held before. Calling injectMembers twice on one service replaces
   * all three references.
   */
  public static void injectMobilePaymentProvider(BravetroFirebaseMessagingService instance,
      MobilePaymentProvider mobilePaymentProvider) {
    instance.mobilePaymentProvider = mobilePaymentProvider;
  }

  public static void injectMobilePaymentInterceptor(BravetroFirebaseMessagingService instance,
      MobilePaymentNotificationPaymentInterceptor mobilePaymentInterceptor) {
    // Assigns a field directly with no check, so whatever value is passed, including one from
    // another source, is what the service will use.
    instance.mobilePaymentInterceptor = mobilePaymentInterceptor;
  }

  public static void injectUserRepository(BravetroFirebaseMessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
