/*
 * Fills two fields of a SecureYourDeviceFragment that already exists. injectMembers pulls a
 * UserRepository and a MobilePaymentProvider from the held providers and hands each to a static
 * setter that writes the field directly. The static setters can also be called on their own with
 * ready values, which skips the providers.
 */
package it.bravetro.app.view.mobilepayment.fragment;

import dagger.MembersInjector;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class SecureYourDeviceFragment_MembersInjector implements MembersInjector<SecureYourDeviceFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  public SecureYourDeviceFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
  }

  public static MembersInjector<SecureYourDeviceFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider) {
    return new SecureYourDeviceFragment_MembersInjector(userRepositoryProvider, mobilePaymentProvider);
  }

  @Override
  public void injectMembers(SecureYourDeviceFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMobilePaymentProvider(instance, mobilePaymentProvider.get());
  }

  public static void injectUserRepository(SecureYourDeviceFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectMobilePaymentProvider(SecureYourDeviceFragment instance,
      MobilePaymentProvider mobilePaymentProvider) {
    instance.mobilePaymentProvider = mobilePaymentProvider;
  }
}
