/*
 * Builds DigitalTicketingDesksServedDesksViewModel instances from three dependencies: remote
 * configuration, the remote text repository and the desks repository. The three Providers are
 * stored at construction and read only inside get(). get() hands their values to newInstance in
 * the order the view model's constructor takes them.
 */
package it.bravetro.app.view.digitalticketingdesks;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DigitalTicketingDesksServedDesksViewModel_Factory implements Factory<DigitalTicketingDesksServedDesksViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksServedDesksViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  /**
   * Each call reads every Provider once and returns a new view model; whether the three
   * dependencies are shared between calls depends on how each Provider is scoped.
   */
  @Override
  public DigitalTicketingDesksServedDesksViewModel get() {
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  /**
   * Wraps the Providers without resolving them, so a missing or failing dependency only surfaces
   * the first time get() is called.
   */
  public static DigitalTicketingDesksServedDesksViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksServedDesksViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, digitalTicketingDesksRepositoryProvider);
  }

  /**
   * Constructs the view model from values that are already resolved, for callers that do not go
   * through Providers.
   */
  public static DigitalTicketingDesksServedDesksViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksServedDesksViewModel(remoteConfig, remoteTextRepository, digitalTicketingDesksRepository);
  }
}
