/*
 * Builds RegistrationLightRequestCardViewModel from three dependencies held as providers. create
 * stores the providers in a new factory. get resolves each provider and passes the results to
 * newInstance, which calls the constructor directly.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationLightRequestCardViewModel_Factory implements Factory<RegistrationLightRequestCardViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public RegistrationLightRequestCardViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public RegistrationLightRequestCardViewModel get() {
    // Each call resolves all three providers in constructor order and builds a new view model.
    // Whether the repositories and config are shared across calls depends on the providers passed
    // in.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static RegistrationLightRequestCardViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    // No singleton here: every create returns a new factory bound to the given providers.
    return new RegistrationLightRequestCardViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider);
  }

  public static RegistrationLightRequestCardViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository) {
    // Lets a caller that already holds the dependencies skip the providers entirely.
    return new RegistrationLightRequestCardViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository);
  }
}
