/*
 * Provides MiPremioRepository instances built from a user repository, network access, a cache
 * repository and a coroutine dispatcher. All four come from providers that are stored at
 * construction and consulted only inside get, so a factory can be created before any of these
 * dependencies are resolved.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MiPremioRepository_Factory implements Factory<MiPremioRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MiPremioRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkProvider = networkProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MiPremioRepository get() {
    // Queries the user, network, cache and dispatcher providers once each, in that order, and
    // returns a newly constructed repository on every call.
    return newInstance(userRepositoryProvider.get(), networkProvider.get(), cacheRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MiPremioRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkProvider> networkProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MiPremioRepository_Factory(userRepositoryProvider, networkProvider, cacheRepositoryProvider, dispatcherProvider);
  }

  /**
   * Parameter order matches the repository constructor: user repository, network, cache
   * repository, dispatcher.
   */
  public static MiPremioRepository newInstance(UserRepository userRepository,
      NetworkProvider networkProvider, CacheRepository cacheRepository,
      CoroutineDispatcher dispatcher) {
    return new MiPremioRepository(userRepository, networkProvider, cacheRepository, dispatcher);
  }
}
