/*
 * Builds DigitalTicketingDesksQRCodeViewModel instances for Hilt from three Provider objects:
 * remote config, remote text repository and desks repository. The constructor or create stores the
 * providers. get asks each provider for an object and passes the results to newInstance, which
 * calls the view model constructor. A new view model is built on every get call, while the
 * dependencies are whatever the providers return.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalTicketingDesksRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalTicketingDesksQRCodeViewModel_Factory implements Factory<DigitalTicketingDesksQRCodeViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider;

  public DigitalTicketingDesksQRCodeViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.digitalTicketingDesksRepositoryProvider = digitalTicketingDesksRepositoryProvider;
  }

  @Override
  public DigitalTicketingDesksQRCodeViewModel get() {
    // Providers are read in constructor-parameter order; an exception from any of them stops
    // construction and reaches the caller.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), digitalTicketingDesksRepositoryProvider.get());
  }

  public static DigitalTicketingDesksQRCodeViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<DigitalTicketingDesksRepository> digitalTicketingDesksRepositoryProvider) {
    return new DigitalTicketingDesksQRCodeViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, digitalTicketingDesksRepositoryProvider);
  }

  // Lets callers build the view model from objects they already hold, skipping the providers;
  // arguments pass through unchecked.
  public static DigitalTicketingDesksQRCodeViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      DigitalTicketingDesksRepository digitalTicketingDesksRepository) {
    return new DigitalTicketingDesksQRCodeViewModel(remoteConfig, remoteTextRepository, digitalTicketingDesksRepository);
  }
}
