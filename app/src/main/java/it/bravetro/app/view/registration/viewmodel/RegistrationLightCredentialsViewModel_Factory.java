/*
 * Builds RegistrationLightCredentialsViewModel for Dagger from the remote-text and remote-images
 * repositories, the remote config and a NetworkProvider. The constructor stores the four
 * providers, and get resolves them on each call and hands them to newInstance, which calls the
 * view model constructor. create is a static wrapper over the constructor.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationLightCredentialsViewModel_Factory implements Factory<RegistrationLightCredentialsViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Holds the NetworkProvider dependency. get calls it once per view model, like the other three
   * providers.
   */
  private final Provider<NetworkProvider> networkProvider;

  public RegistrationLightCredentialsViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<NetworkProvider> networkProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public RegistrationLightCredentialsViewModel get() {
    // Arguments follow newInstance's parameter order: text repository, images repository, config,
    // network. Each view model gets whatever its providers return at that moment.
    return newInstance(remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), networkProvider.get());
  }

  public static RegistrationLightCredentialsViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<NetworkProvider> networkProvider) {
    return new RegistrationLightCredentialsViewModel_Factory(remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, networkProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers already holding all four
   * dependencies.
   */
  public static RegistrationLightCredentialsViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      RemoteConfig remoteConfig, NetworkProvider networkProvider) {
    return new RegistrationLightCredentialsViewModel(remoteTextRepository, remoteImagesRepository, remoteConfig, networkProvider);
  }
}
