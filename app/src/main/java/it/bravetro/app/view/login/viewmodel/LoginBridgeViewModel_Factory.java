/*
 * Supplies LoginBridgeViewModel instances to Dagger from three providers. The constructor and
 * create() just keep the providers, so each get() resolves them and calls newInstance(), which
 * invokes the view model constructor. newInstance() also serves callers that already hold the
 * dependencies.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginBridgeViewModel_Factory implements Factory<LoginBridgeViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public LoginBridgeViewModel_Factory(Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public LoginBridgeViewModel get() {
    // The providers are read left to right, and a fresh view model is built on each call because
    // nothing is cached here.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get());
  }

  public static LoginBridgeViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    // Stores the providers without reading them.
    return new LoginBridgeViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider);
  }

  public static LoginBridgeViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, BiometricRepository biometricRepository) {
    return new LoginBridgeViewModel(remoteTextRepository, remoteConfig, biometricRepository);
  }
}
