/*
 * Builds DigitalTicketingTutorialViewModel instances for Hilt from two Provider objects, one for
 * remote config and one for the remote text repository. The constructor or create stores them.
 * Each get call reads both providers and passes the results to newInstance, which calls the view
 * model constructor.
 */
package it.bravetro.app.view.digitalticketing.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DigitalTicketingTutorialViewModel_Factory implements Factory<DigitalTicketingTutorialViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public DigitalTicketingTutorialViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public DigitalTicketingTutorialViewModel get() {
    // Remote config is read before the remote text repository; if either provider throws, no view
    // model is created.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static DigitalTicketingTutorialViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new DigitalTicketingTutorialViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider);
  }

  // Direct construction path for callers that already hold both objects; no null checks are made
  // here.
  public static DigitalTicketingTutorialViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new DigitalTicketingTutorialViewModel(remoteConfig, remoteTextRepository);
  }
}
