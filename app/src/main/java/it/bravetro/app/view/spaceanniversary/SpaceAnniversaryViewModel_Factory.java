/*
 * Creates SpaceAnniversaryViewModel instances from two providers, one for RemoteTextRepository and
 * one for RemoteConfig. create() wraps both in a new factory. Each get() asks each provider for a
 * value and passes them to newInstance(), which calls the constructor, so every get() returns a
 * new view model.
 */
package it.bravetro.app.view.spaceanniversary;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class SpaceAnniversaryViewModel_Factory implements Factory<SpaceAnniversaryViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Stores both providers without calling them, so nothing is resolved before get().
   */
  public SpaceAnniversaryViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SpaceAnniversaryViewModel get() {
    // The RemoteTextRepository comes first, then the RemoteConfig, matching the constructor's
    // parameter order; each provider is called once per get().
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static SpaceAnniversaryViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new SpaceAnniversaryViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider);
  }

  public static SpaceAnniversaryViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig) {
    return new SpaceAnniversaryViewModel(remoteTextRepository, remoteConfig);
  }
}
