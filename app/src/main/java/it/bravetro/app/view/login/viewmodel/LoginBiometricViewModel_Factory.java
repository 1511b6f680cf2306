/*
 * Supplies LoginBiometricViewModel instances to Dagger from four providers. The constructor and
 * create() only keep the providers, so nothing is resolved while the graph is wired. Each get()
 * reads every provider once and passes the values to newInstance(), which calls the view model
 * constructor. Callers that already hold the four dependencies can use newInstance() directly and
 * skip the providers.
 */
package it.bravetro.app.view.login.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class LoginBiometricViewModel_Factory implements Factory<LoginBiometricViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  public LoginBiometricViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
  }

  @Override
  public LoginBiometricViewModel get() {
    // The providers are read in argument order, left to right, and a new view model is constructed
    // on each call, because this factory caches nothing.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), biometricRepositoryProvider.get());
  }

  public static LoginBiometricViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BiometricRepository> biometricRepositoryProvider) {
    // Equivalent to the constructor; no provider is read until get().
    return new LoginBiometricViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, biometricRepositoryProvider);
  }

  public static LoginBiometricViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      BiometricRepository biometricRepository) {
    return new LoginBiometricViewModel(userRepository, remoteConfig, remoteTextRepository, biometricRepository);
  }
}
