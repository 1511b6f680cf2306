/*
 * Builds RegistrationStartViewModel from three dependencies held as providers. create wraps the
 * providers in a new factory. get resolves each one and hands the results to newInstance, which
 * calls the constructor directly.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class RegistrationStartViewModel_Factory implements Factory<RegistrationStartViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  public RegistrationStartViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
  }

  @Override
  public RegistrationStartViewModel get() {
    // Each call resolves all three providers in constructor order and returns a new view model.
    // Sharing of the repositories and config across calls depends on the providers given.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get());
  }

  public static RegistrationStartViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider) {
    // Every create returns a new factory; nothing is cached here.
    return new RegistrationStartViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider);
  }

  public static RegistrationStartViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, RemoteImagesRepository remoteImagesRepository) {
    // Lets a caller that already holds the dependencies build the view model without providers.
    return new RegistrationStartViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository);
  }
}
