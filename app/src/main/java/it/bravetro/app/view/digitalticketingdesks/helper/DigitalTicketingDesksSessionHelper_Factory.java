/*
 * Builds DigitalTicketingDesksSessionHelper from a remote config provider and a desks repository
 * provider. create() only wraps the providers in a new factory. get() pulls one value from each
 * provider and passes them to newInstance.
 */
package it.bravetro.app.view.digitalticketingdesks.helper;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class DigitalTicketingDesksSessionHelper_Factory implements Factory<DigitalTicketingDesksSessionHelper> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksSessionHelper_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  @Override
  public DigitalTicketingDesksSessionHelper get() {
    // Remote config comes first and the repository second, which matches the helper's constructor.
    // Each call yields a new helper, since newInstance always invokes the constructor.
    return newInstance(remoteConfigProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  public static DigitalTicketingDesksSessionHelper_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksSessionHelper_Factory(remoteConfigProvider, digitalTicketingDesksRepositoryProvider);
  }

  public static DigitalTicketingDesksSessionHelper newInstance(RemoteConfig remoteConfig,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksSessionHelper(remoteConfig, digitalTicketingDesksRepository);
  }
}
