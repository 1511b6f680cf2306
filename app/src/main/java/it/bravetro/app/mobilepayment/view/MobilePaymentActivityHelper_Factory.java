/*
 * Builds MobilePaymentActivityHelper instances for Dagger. get() pulls a MobilePaymentProvider
 * from the held provider and passes it to newInstance, which calls the constructor. Each get()
 * makes a new helper, so any sharing depends on how the graph scopes this binding and the
 * provider.
 */
package it.bravetro.app.mobilepayment.view;

import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;

import javax.inject.Provider;

public final class MobilePaymentActivityHelper_Factory implements Factory<MobilePaymentActivityHelper> {
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  public MobilePaymentActivityHelper_Factory(
      Provider<MobilePaymentProvider> mobilePaymentProvider) {
    this.mobilePaymentProvider = mobilePaymentProvider;
  }

  @Override
  public MobilePaymentActivityHelper get() {
    return newInstance(mobilePaymentProvider.get());
  }

  public static MobilePaymentActivityHelper_Factory create(
      Provider<MobilePaymentProvider> mobilePaymentProvider) {
    return new MobilePaymentActivityHelper_Factory(mobilePaymentProvider);
  }

  /**
   * Lets callers that already hold a resolved MobilePaymentProvider build a helper without a
   * factory.
   */
  public static MobilePaymentActivityHelper newInstance(
      MobilePaymentProvider mobilePaymentProvider) {
    return new MobilePaymentActivityHelper(mobilePaymentProvider);
  }
}
