/*
 * Builds the BiometricRepository from five inputs: the platform BiometricManager, the integer
 * authentication class, a CryptographyManager, a RemoteTextRepository and the app's
 * BravetroDataStore. get() resolves each provider once per call, in constructor order, and passes
 * the values to provideBiometricHandler. That method delegates to BiometricModule and throws if it
 * gets null back. Because every get() asks each provider again, the repository shares its
 * collaborators with other consumers only when those providers are scoped.
 */
package it.bravetro.app.model.di;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.bravetro.app.model.local.datastore.BravetroDataStore;
import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.utils.CryptographyManager;

import javax.inject.Provider;

public final class BiometricModule_ProvideBiometricHandlerFactory implements Factory<BiometricRepository> {
  private final Provider<BiometricManager> biometricManagerProvider;

  /**
   * Feeds the int parameter. The Integer from get() is auto-unboxed, so a null here would throw
   * NullPointerException.
   */
  private final Provider<Integer> biometricAuthClassProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<BravetroDataStore> dataStoreProvider;

  public BiometricModule_ProvideBiometricHandlerFactory(
      Provider<BiometricManager> biometricManagerProvider,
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
    // All five dependencies are resolved before BiometricModule runs, so a failing provider stops
    // the build before any repository is made.
    return provideBiometricHandler(biometricManagerProvider.get(), biometricAuthClassProvider.get(), cryptographyManagerProvider.get(), remoteTextRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static BiometricModule_ProvideBiometricHandlerFactory create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<Integer> biometricAuthClassProvider,
      Provider<CryptographyManager> cryptographyManagerProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BravetroDataStore> dataStoreProvider) {
    return new BiometricModule_ProvideBiometricHandlerFactory(biometricManagerProvider, biometricAuthClassProvider, cryptographyManagerProvider, remoteTextRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static so callers that hold resolved values can build the repository without a factory
   * instance.
   */
  public static BiometricRepository provideBiometricHandler(BiometricManager biometricManager,
      int biometricAuthClass, CryptographyManager cryptographyManager,
      RemoteTextRepository remoteTextRepository, BravetroDataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(BiometricModule.INSTANCE.provideBiometricHandler(biometricManager, biometricAuthClass, cryptographyManager, remoteTextRepository, dataStore));
  }
}
