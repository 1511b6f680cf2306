/*
 * Builds LeafletRepository objects from seven providers: user repository, remote config, cache
 * repository, personalized products repository, coroutine dispatcher, a CacheProvider and a
 * NetworkProvider. The constructor and create store them untouched. get resolves all seven to
 * build one repository, so each call triggers every provider, including the one for
 * PersonalizedProductsRepository.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.CacheProvider;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeafletRepository_Factory implements Factory<LeafletRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplies the CacheRepository. It is kept distinct from cacheProvider below, which supplies a
   * different type, CacheProvider.
   */
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CacheProvider> cacheProvider;

  private final Provider<NetworkProvider> networkProvider;

  public LeafletRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CacheProvider> cacheProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.personalizedProductsRepositoryProvider = personalizedProductsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public LeafletRepository get() {
    // Resolves the seven providers left to right in the listed order and passes the results
    // positionally to newInstance, whose parameters follow the same order. Because every parameter
    // has a different type, swapping two of them would fail to compile rather than silently mix up
    // values.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), cacheRepositoryProvider.get(), personalizedProductsRepositoryProvider.get(), dispatcherProvider.get(), cacheProvider.get(), networkProvider.get());
  }

  public static LeafletRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CacheProvider> cacheProvider,
      Provider<NetworkProvider> networkProvider) {
    return new LeafletRepository_Factory(userRepositoryProvider, remoteConfigProvider, cacheRepositoryProvider, personalizedProductsRepositoryProvider, dispatcherProvider, cacheProvider, networkProvider);
  }

  /**
   * Constructs the repository directly from ready instances. The dispatcher comes fifth and the
   * cache provider sixth, matching the LeafletRepository constructor.
   */
  public static LeafletRepository newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, CacheRepository cacheRepository,
      PersonalizedProductsRepository personalizedProductsRepository,
      CoroutineDispatcher dispatcher, CacheProvider cacheProvider, NetworkProvider networkProvider) {
    return new LeafletRepository(userRepository, remoteConfig, cacheRepository, personalizedProductsRepository, dispatcher, cacheProvider, networkProvider);
  }
}
