/*
 * Builds the biometric bottom-sheet view model from three providers. create() stores them, and
 * get() draws a RemoteTextRepository, a RemoteConfig and a BiometricRepository. It passes them to
 * newInstance(), which calls the constructor, so each get() yields a new view model object.
 */
package it.bravetro.app.view.biometric;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class BiometricBottomSheetViewModel_Factory implements Factory<BiometricBottomSheetViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get() runs.
   */
  public BiometricBottomSheetViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public BiometricBottomSheetViewModel get() {
    // Providers are queried on every call in the constructor's argument order; if one throws, no
    // view model is built and the later providers are not asked.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get());
  }

  public static BiometricBottomSheetViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    return new BiometricBottomSheetViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies; parameter order
   * mirrors the constructor's.
   */
  public static BiometricBottomSheetViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, BiometricRepository biometricRepository) {
    return new BiometricBottomSheetViewModel(remoteTextRepository, remoteConfig, biometricRepository);
  }
}
