/*
 * Builds EcommerceHistoryTrackingHelper from a coroutine scope and an ecommerce orders repository.
 * Both providers are stored at construction and read on every get(), which forwards the values to
 * newInstance in that order.
 */
package it.bravetro.app.view.ecommerce.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceOrdersRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EcommerceHistoryTrackingHelper_Factory implements Factory<EcommerceHistoryTrackingHelper> {
  /**
   * Supplies the scope passed as the helper's analyticsScope argument. Which scope instance comes
   * back is decided by the provider, not by this factory.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider;

  public EcommerceHistoryTrackingHelper_Factory(Provider<CoroutineScope> analyticsScopeProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.ecommerceOrdersRepositoryProvider = ecommerceOrdersRepositoryProvider;
  }

  @Override
  public EcommerceHistoryTrackingHelper get() {
    // The scope is read before the repository, and a new tracking helper is constructed on each
    // call.
    return newInstance(analyticsScopeProvider.get(), ecommerceOrdersRepositoryProvider.get());
  }

  public static EcommerceHistoryTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<EcommerceOrdersRepository> ecommerceOrdersRepositoryProvider) {
    return new EcommerceHistoryTrackingHelper_Factory(analyticsScopeProvider, ecommerceOrdersRepositoryProvider);
  }

  public static EcommerceHistoryTrackingHelper newInstance(CoroutineScope analyticsScope,
      EcommerceOrdersRepository ecommerceOrdersRepository) {
    return new EcommerceHistoryTrackingHelper(analyticsScope, ecommerceOrdersRepository);
  }
}
