/*
 * Supplies EcommerceOrdersRepository instances from three providers (network, ecommerce repository
 * and coroutine dispatcher), which are stored at construction and read only when get runs.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EcommerceOrdersRepository_Factory implements Factory<EcommerceOrdersRepository> {
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EcommerceOrdersRepository_Factory(Provider<NetworkProvider> networkProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EcommerceOrdersRepository get() {
    // Resolves networkProvider first, then the ecommerce repository, then the dispatcher, and
    // passes them in that order to newInstance. A repeated call builds a fresh repository rather
    // than returning an earlier one.
    return newInstance(networkProvider.get(), ecommerceRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static EcommerceOrdersRepository_Factory create(
      Provider<NetworkProvider> networkProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EcommerceOrdersRepository_Factory(networkProvider, ecommerceRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes already-built dependencies, so a caller holding instances can construct the repository
   * without any Provider.
   */
  public static EcommerceOrdersRepository newInstance(NetworkProvider networkProvider,
      EcommerceRepository ecommerceRepository, CoroutineDispatcher dispatcher) {
    return new EcommerceOrdersRepository(networkProvider, ecommerceRepository, dispatcher);
  }
}
