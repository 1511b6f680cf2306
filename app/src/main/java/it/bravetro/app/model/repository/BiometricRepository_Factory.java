/*
 * Creates BiometricRepository objects for Dagger. The inputs are a BiometricManager, an Integer
 * auth-class value, a CryptographyManager, a RemoteTextRepository and the BravetroDataStore. get()
 * resolves the five providers in that order and passes them to newInstance(). newInstance() takes
 * the auth class as a primitive int and forwards everything to the BiometricRepository
 * constructor.
 */
package it.bravetro.app.model.repository;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.utils.CryptographyManager;

import javax.inject.Provider;

public final class BiometricRepository_Factory implements Factory<BiometricRepository> {
  private final Provider<BiometricManager> biometricManagerProvider;

  /**
   * This provider returns a boxed Integer. It is unboxed when passed to newInstance(), so a null
   * value throws NullPointerException there.
   */
  private final Provider<Integer> biometricAuthClassProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  public BiometricRepository_Factory(Provider<BiometricManager> biometricManagerProvider,
      Provider<Integer> biometricAuthClassProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.biometricAuthClassProvider = biometricAuthClassProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BiometricRepository get() {
    // The providers are resolved left to right on every call, and the boxed Integer from the
    // second provider is converted to int at this call. A new BiometricRepository is built each
    // time.
    return newInstance(biometricManagerProvider.get(), biometricAuthClassProvider.get(), cryptographyManagerProvider.get(), remoteTextRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static BiometricRepository_Factory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<Integer> biometricAuthClassProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider) {
    return new BiometricRepository_Factory(biometricManagerProvider, biometricAuthClassProvider, cryptographyManagerProvider, remoteTextRepositoryProvider, dataStoreProvider);
  }

  /**
   * Here the auth class is already an int, so callers pass a plain number and no unboxing happens.
   * The argument order must match the BiometricRepository constructor.
   */
  public static BiometricRepository newInstance(BiometricManager biometricManager,
      int biometricAuthClass, CryptographyManager cryptographyManager,
      RemoteTextRepository remoteTextRepository, BravetroDataStore dataStore) {
    return new BiometricRepository(biometricManager, biometricAuthClass, cryptographyManager, remoteTextRepository, dataStore);
  }
}
