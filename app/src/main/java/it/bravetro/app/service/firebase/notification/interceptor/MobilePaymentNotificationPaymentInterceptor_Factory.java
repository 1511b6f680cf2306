/*
 * Builds MobilePaymentNotificationPaymentInterceptor objects for Dagger from three providers. The
 * provided values are a payment provider, a foreground notification manager and a user repository.
 * The providers are stored once. Each get() call resolves all three and passes them to
 * newInstance, so every call yields a new interceptor. Any sharing of its dependencies comes from
 * the providers. The same UserRepository and MobilePaymentProvider types also feed the messaging
 * service injector.
 */
package it.bravetro.app.service.firebase.notification.interceptor;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.firebase.notification.view.MobilePaymentForegroundNotificationManager;

import javax.inject.Provider;

public final class MobilePaymentNotificationPaymentInterceptor_Factory implements Factory<MobilePaymentNotificationPaymentInterceptor> {
  /**
   * Stored unresolved, so each get() call asks each provider again rather than reusing a value
   * from an earlier call.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MobilePaymentNotificationPaymentInterceptor_Factory(
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.mobilePaymentForegroundNotificationManagerProvider = mobilePaymentForegroundNotificationManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MobilePaymentNotificationPaymentInterceptor get() {
    // Arguments evaluate left to right, so the order is payment provider, notification manager,
    // user repository. This matches newInstance's parameter order.
    return newInstance(mobilePaymentProvider.get(), mobilePaymentForegroundNotificationManagerProvider.get(), userRepositoryProvider.get());
  }

  public static MobilePaymentNotificationPaymentInterceptor_Factory create(
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentForegroundNotificationManager> mobilePaymentForegroundNotificationManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MobilePaymentNotificationPaymentInterceptor_Factory(mobilePaymentProvider, mobilePaymentForegroundNotificationManagerProvider, userRepositoryProvider);
  }

  /**
   * Static and stateless. It forwards the three values to the interceptor constructor unchanged,
   * so callers holding ready values can build one without providers.
   */
  public static MobilePaymentNotificationPaymentInterceptor newInstance(
      MobilePaymentProvider mobilePaymentProvider,
      MobilePaymentForegroundNotificationManager mobilePaymentForegroundNotificationManager,
      UserRepository userRepository) {
    return new MobilePaymentNotificationPaymentInterceptor(mobilePaymentProvider, mobilePaymentForegroundNotificationManager, userRepository);
  }
}
