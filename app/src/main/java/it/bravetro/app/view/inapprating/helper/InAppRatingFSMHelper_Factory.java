/*
 * Creates InAppRatingFSMHelper instances from a data store, remote configuration and an
 * application-wide coroutine scope. Providers are stored once and only queried inside get(), in
 * the order data store, config, scope, so each get() call builds a new helper from whatever the
 * providers return then. The helper is itself a dependency of the other in-app rating factories
 * here, which receive it through their own providers.
 */
package it.bravetro.app.view.inapprating.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InAppRatingFSMHelper_Factory implements Factory<InAppRatingFSMHelper> {
  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<RemoteConfig> configProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public InAppRatingFSMHelper_Factory(Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteConfig> configProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.configProvider = configProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public InAppRatingFSMHelper get() {
    return newInstance(dataStoreProvider.get(), configProvider.get(), applicationScopeProvider.get());
  }

  public static InAppRatingFSMHelper_Factory create(Provider<BravetroDataStore> dataStoreProvider,
      Provider<RemoteConfig> configProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    // No provider is queried here.
    return new InAppRatingFSMHelper_Factory(dataStoreProvider, configProvider, applicationScopeProvider);
  }

  public static InAppRatingFSMHelper newInstance(BravetroDataStore dataStore, RemoteConfig config,
      CoroutineScope applicationScope) {
    return new InAppRatingFSMHelper(dataStore, config, applicationScope);
  }
}
