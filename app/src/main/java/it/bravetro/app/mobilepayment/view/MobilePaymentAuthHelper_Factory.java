/*
 * Dagger factory for MobilePaymentAuthHelper, which needs a UserRepository, a
 * MobilePaymentProvider and an Android Context. get() resolves the three providers and hands the
 * values to newInstance, which calls the constructor, so a fresh helper comes back on every call.
 * create() and newInstance() are static entry points, one for wiring the factory and one for
 * building a helper directly.
 */
package it.bravetro.app.mobilepayment.view;

import android.content.Context;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.repository.UserRepository;

import javax.inject.Provider;

public final class MobilePaymentAuthHelper_Factory implements Factory<MobilePaymentAuthHelper> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<Context> contextProvider;

  public MobilePaymentAuthHelper_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider, Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobilePaymentAuthHelper get() {
    // Resolves the user repository, then the payment provider, then the context, in the
    // constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), mobilePaymentProvider.get(), contextProvider.get());
  }

  public static MobilePaymentAuthHelper_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider, Provider<Context> contextProvider) {
    return new MobilePaymentAuthHelper_Factory(userRepositoryProvider, mobilePaymentProvider, contextProvider);
  }

  public static MobilePaymentAuthHelper newInstance(UserRepository userRepository,
      MobilePaymentProvider mobilePaymentProvider, Context context) {
    return new MobilePaymentAuthHelper(userRepository, mobilePaymentProvider, context);
  }
}
