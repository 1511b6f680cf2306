/*
 * Builds MobilePaymentRepository objects from a user repository, a MobilePaymentProvider and a
 * NetworkProvider, each obtained through a stored javax.inject Provider.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

public final class MobilePaymentRepository_Factory implements Factory<MobilePaymentRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<NetworkProvider> networkProvider;

  public MobilePaymentRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public MobilePaymentRepository get() {
    // Resolves the three providers in user, mobile payment, network order and constructs a fresh
    // repository. No instance is cached, so each call yields a separate object.
    return newInstance(userRepositoryProvider.get(), mobilePaymentProvider.get(), networkProvider.get());
  }

  /**
   * Static route to a new factory, identical in effect to the public constructor.
   */
  public static MobilePaymentRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<NetworkProvider> networkProvider) {
    return new MobilePaymentRepository_Factory(userRepositoryProvider, mobilePaymentProvider, networkProvider);
  }

  /**
   * Used by get, and also callable directly when the three dependencies already exist.
   */
  public static MobilePaymentRepository newInstance(UserRepository userRepository,
      MobilePaymentProvider mobilePaymentProvider, NetworkProvider networkProvider) {
    return new MobilePaymentRepository(userRepository, mobilePaymentProvider, networkProvider);
  }
}
