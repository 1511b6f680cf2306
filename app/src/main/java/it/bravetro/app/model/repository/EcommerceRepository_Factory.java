/*
 * Produces EcommerceRepository objects from four providers: the user repository, remote config,
 * network access and a coroutine dispatcher. The providers stay unresolved until get, so creating
 * the factory builds none of the dependencies. Callers can get a factory from the public
 * constructor or from the static create, and both keep the same four providers.
 */
package it.bravetro.app.model.repository;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EcommerceRepository_Factory implements Factory<EcommerceRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<NetworkProvider> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EcommerceRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EcommerceRepository get() {
    // Takes one value from each of the four providers per call, in the order user repository,
    // remote config, network, dispatcher. The results go straight to newInstance with no checks in
    // between, and each call yields a new repository.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory that wraps the same four
   * providers.
   */
  public static EcommerceRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<NetworkProvider> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EcommerceRepository_Factory(userRepositoryProvider, remoteConfigProvider, networkProvider, dispatcherProvider);
  }

  public static EcommerceRepository newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, NetworkProvider networkProvider, CoroutineDispatcher dispatcher) {
    return new EcommerceRepository(userRepository, remoteConfig, networkProvider, dispatcher);
  }
}
