/*
 * Builds OnBoardingRepository instances from a coroutine dispatcher, the BravetroDataStore and a
 * NetworkProvider, all held as providers until get.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.remote.NetworkProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnBoardingRepository_Factory implements Factory<OnBoardingRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<NetworkProvider> networkProvider;

  public OnBoardingRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<BravetroDataStore> dataStoreProvider, Provider<NetworkProvider> networkProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public OnBoardingRepository get() {
    // Dispatcher first, data store second, network third: the providers are read in the same order
    // as the repository constructor's parameters, and each call produces a new repository.
    return newInstance(dispatcherProvider.get(), dataStoreProvider.get(), networkProvider.get());
  }

  public static OnBoardingRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<BravetroDataStore> dataStoreProvider,
      Provider<NetworkProvider> networkProvider) {
    return new OnBoardingRepository_Factory(dispatcherProvider, dataStoreProvider, networkProvider);
  }

  /**
   * Skips the providers and builds the repository from instances the caller already has, in the
   * same dispatcher, data store, network order.
   */
  public static OnBoardingRepository newInstance(CoroutineDispatcher dispatcher,
      BravetroDataStore dataStore, NetworkProvider networkProvider) {
    return new OnBoardingRepository(dispatcher, dataStore, networkProvider);
  }
}
