/*
 * Creates LeafletFavoriteProductsRepository instances from providers for the user repository,
 * network access and a coroutine dispatcher, deferring all three lookups until get.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeafletFavoriteProductsRepository_Factory implements Factory<LeafletFavoriteProductsRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LeafletFavoriteProductsRepository_Factory(
      Provider<UserRepository> userRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeafletFavoriteProductsRepository get() {
    // Each call asks every provider for a value, in user, network, dispatcher order, and wraps
    // them in a new repository. Nothing is memoized here, so repeated calls return distinct
    // repository objects.
    return newInstance(userRepositoryProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static way to obtain the factory.
   */
  public static LeafletFavoriteProductsRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeafletFavoriteProductsRepository_Factory(userRepositoryProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers and builds the repository from the three given instances.
   */
  public static LeafletFavoriteProductsRepository newInstance(UserRepository userRepository,
      NetworkProvider networkProvider, CoroutineDispatcher dispatcher) {
    return new LeafletFavoriteProductsRepository(userRepository, networkProvider, dispatcher);
  }
}
