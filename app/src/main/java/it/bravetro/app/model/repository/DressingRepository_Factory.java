/*
 * Builds DressingRepository objects for the dependency-injection graph from five providers: a
 * cache repository, a user repository, a BravetroDataStore, a remote text repository and a
 * RemoteConfig. The constructor and create only store the providers, so nothing is resolved until
 * get is called. get pulls one value from each provider and hands them to newInstance, which calls
 * the repository constructor. newInstance can also be called directly with ready instances,
 * skipping the providers.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DressingRepository_Factory implements Factory<DressingRepository> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> configProvider;

  public DressingRepository_Factory(Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> configProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DressingRepository get() {
    // Each call queries all five providers left to right in argument order and returns a new
    // DressingRepository. No instance is kept here, so any reuse depends on how the providers
    // themselves are scoped.
    return newInstance(cacheRepositoryProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get(), remoteTextRepositoryProvider.get(), configProvider.get());
  }

  public static DressingRepository_Factory create(
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> configProvider) {
    return new DressingRepository_Factory(cacheRepositoryProvider, userRepositoryProvider, dataStoreProvider, remoteTextRepositoryProvider, configProvider);
  }

  public static DressingRepository newInstance(CacheRepository cacheRepository,
      UserRepository userRepository, BravetroDataStore dataStore,
      RemoteTextRepository remoteTextRepository, RemoteConfig config) {
    return new DressingRepository(cacheRepository, userRepository, dataStore, remoteTextRepository, config);
  }
}
