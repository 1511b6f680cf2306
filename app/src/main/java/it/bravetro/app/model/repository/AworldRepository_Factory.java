/*
 * Builds AworldRepository objects for Dagger from four providers: a user repository, the
 * BravetroDataStore, a RemoteConfig and a NetworkProvider. The constructor or create() stores
 * them. get() resolves them in declaration order and hands the values to newInstance(), which
 * invokes the AworldRepository constructor with the same ordering.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class AworldRepository_Factory implements Factory<AworldRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<NetworkProvider> networkProvider;

  public AworldRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<NetworkProvider> networkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AworldRepository get() {
    // All four providers are queried on every call, left to right, and a new AworldRepository is
    // returned. Each provider determines for itself whether its value is shared or fresh.
    return newInstance(userRepositoryProvider.get(), dataStoreProvider.get(), remoteConfigProvider.get(), networkProvider.get());
  }

  public static AworldRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<NetworkProvider> networkProvider) {
    return new AworldRepository_Factory(userRepositoryProvider, dataStoreProvider, remoteConfigProvider, networkProvider);
  }

  /**
   * Takes already-resolved dependencies. It must list them in the order the AworldRepository
   * constructor expects: user repository, data store, remote config, network provider.
   */
  public static AworldRepository newInstance(UserRepository userRepository,
      BravetroDataStore dataStore, RemoteConfig remoteConfig, NetworkProvider networkProvider) {
    return new AworldRepository(userRepository, dataStore, remoteConfig, networkProvider);
  }
}
