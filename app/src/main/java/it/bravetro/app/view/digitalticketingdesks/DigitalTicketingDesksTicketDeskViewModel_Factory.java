/*
 * Builds DigitalTicketingDesksTicketDeskViewModel instances from remote configuration and the
 * desks repository. get() resolves both Providers and passes the values to newInstance, which
 * calls the constructor. create stores the Providers without reading them.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DigitalTicketingDesksTicketDeskViewModel_Factory implements Factory<DigitalTicketingDesksTicketDeskViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksTicketDeskViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  /**
   * Each call resolves both Providers again and returns a new view model, so this factory caches
   * nothing.
   */
  @Override
  public DigitalTicketingDesksTicketDeskViewModel get() {
    return newInstance(remoteConfigProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  /**
   * No dependency is resolved here; failures in either Provider appear only when get() runs.
   */
  public static DigitalTicketingDesksTicketDeskViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksTicketDeskViewModel_Factory(remoteConfigProvider, digitalTicketingDesksRepositoryProvider);
  }

  /**
   * Direct construction from resolved values, skipping the Providers.
   */
  public static DigitalTicketingDesksTicketDeskViewModel newInstance(RemoteConfig remoteConfig,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksTicketDeskViewModel(remoteConfig, digitalTicketingDesksRepository);
  }
}
