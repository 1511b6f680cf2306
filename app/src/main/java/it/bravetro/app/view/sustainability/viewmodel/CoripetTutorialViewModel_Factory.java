/*
 * Builds CoripetTutorialViewModel objects for Dagger from providers for remote texts, remote
 * configuration and a sustainability repository. The constructor and create only store the
 * providers. get resolves all three in order and calls newInstance, which passes them positionally
 * to the view model constructor. No value is cached, so every get yields a new view model.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class CoripetTutorialViewModel_Factory implements Factory<CoripetTutorialViewModel> {
  /**
   * The three provider fields are final and assigned once; their order differs from some sibling
   * factories, with the text repository first here.
   */
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  public CoripetTutorialViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
  }

  @Override
  public CoripetTutorialViewModel get() {
    // Each get asks every provider once; a provider that throws stops construction before the view
    // model exists.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), sustainabilityRepositoryProvider.get());
  }

  public static CoripetTutorialViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider) {
    // Returns a new factory wrapping the given providers; nothing is resolved until get runs.
    return new CoripetTutorialViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, sustainabilityRepositoryProvider);
  }

  public static CoripetTutorialViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, SustainabilityRepository sustainabilityRepository) {
    // Parameter order is texts, config, sustainability repository, and must match the view model
    // constructor exactly.
    return new CoripetTutorialViewModel(remoteTextRepository, remoteConfig, sustainabilityRepository);
  }
}
