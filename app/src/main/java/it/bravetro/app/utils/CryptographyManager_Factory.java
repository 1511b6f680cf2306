/*
 * Builds CryptographyManager objects for Dagger from a BravetroDataStore provider and a
 * CoroutineDispatcher provider. Both are stored when the factory is made, and get reads each once
 * per call before passing them to newInstance, which creates a new manager every time.
 */
package it.bravetro.app.utils;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CryptographyManager_Factory implements Factory<CryptographyManager> {
  private final Provider<BravetroDataStore> dataStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CryptographyManager_Factory(Provider<BravetroDataStore> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CryptographyManager get() {
    // Arguments go data store first, dispatcher second, matching the CryptographyManager
    // constructor; because the two types differ, a swapped order would fail to compile.
    return newInstance(dataStoreProvider.get(), dispatcherProvider.get());
  }

  public static CryptographyManager_Factory create(Provider<BravetroDataStore> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CryptographyManager_Factory(dataStoreProvider, dispatcherProvider);
  }

  public static CryptographyManager newInstance(BravetroDataStore dataStore,
      CoroutineDispatcher dispatcher) {
    return new CryptographyManager(dataStore, dispatcher);
  }
}
