/*
 * Builds CacheRepository objects for Dagger from five providers: remote config, the
 * BravetroDataStore, a NetworkProvider, a CoroutineDispatcher and a CoroutineScope. get() resolves
 * them in that order. newInstance() then passes the values, positionally, to the CacheRepository
 * constructor.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CacheRepository_Factory implements Factory<CacheRepository> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BravetroDataStore> bravetroDataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Supplies the CoroutineScope that becomes the constructor's applicationScope argument. It is
   * resolved last, after the dispatcher.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public CacheRepository_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<BravetroDataStore> bravetroDataStoreProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.bravetroDataStoreProvider = bravetroDataStoreProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public CacheRepository get() {
    // Every call queries the five providers left to right and returns a new CacheRepository built
    // from whatever they return at that moment.
    return newInstance(remoteConfigProvider.get(), bravetroDataStoreProvider.get(), networkProvider.get(), dispatcherProvider.get(), applicationScopeProvider.get());
  }

  public static CacheRepository_Factory create(Provider<RemoteConfig> remoteConfigProvider,
      Provider<BravetroDataStore> bravetroDataStoreProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new CacheRepository_Factory(remoteConfigProvider, bravetroDataStoreProvider, networkProvider, dispatcherProvider, applicationScopeProvider);
  }

  /**
   * Builds the repository from dependencies the caller already holds. The dispatcher comes before
   * the scope, matching the CacheRepository constructor's parameter order.
   */
  public static CacheRepository newInstance(RemoteConfig remoteConfig,
      BravetroDataStore bravetroDataStore, NetworkProvider networkProvider,
      CoroutineDispatcher dispatcher, CoroutineScope applicationScope) {
    return new CacheRepository(remoteConfig, bravetroDataStore, networkProvider, dispatcher, applicationScope);
  }
}
