/*
 * Supplies the CryptographyManager, which BiometricModule builds from the BravetroDataStore and a
 * CoroutineDispatcher. get() resolves both providers and forwards them to
 * provideCryptographyManager, which rejects a null result with NullPointerException. A new manager
 * is requested from the module on each get().
 */
package it.bravetro.app.model.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.utils.CryptographyManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BiometricModule_ProvideCryptographyManagerFactory implements Factory<CryptographyManager> {
  private final Provider<BravetroDataStore> dataStoreProvider;

  /**
   * The graph's binding for CoroutineDispatcher decides which dispatcher arrives here; this
   * factory does not choose it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BiometricModule_ProvideCryptographyManagerFactory(
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CryptographyManager get() {
    return provideCryptographyManager(dataStoreProvider.get(), dispatcherProvider.get());
  }

  public static BiometricModule_ProvideCryptographyManagerFactory create(
      Provider<BravetroDataStore> dataStoreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BiometricModule_ProvideCryptographyManagerFactory(dataStoreProvider, dispatcherProvider);
  }

  public static CryptographyManager provideCryptographyManager(BravetroDataStore dataStore,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(BiometricModule.INSTANCE.provideCryptographyManager(dataStore, dispatcher));
  }
}
