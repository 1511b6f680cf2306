/*
 * Builds HomeGamificationViewModel instances for Dagger from four providers held as fields. The
 * create method wraps the providers in a factory. get() then pulls one value from each provider in
 * a fixed order and hands them to newInstance, which calls the view model constructor. Each get()
 * call constructs a new view model, while whether the repositories and config are shared depends
 * on how their providers are bound.
 */
package it.bravetro.app.view.main.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.service.remote.RemoteConfig;

import javax.inject.Provider;

public final class HomeGamificationViewModel_Factory implements Factory<HomeGamificationViewModel> {
  /**
   * Providers are stored rather than resolved here, so no dependency is fetched until get() runs.
   */
  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  public HomeGamificationViewModel_Factory(
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
  }

  @Override
  public HomeGamificationViewModel get() {
    // Providers are queried left to right, so a provider that throws stops construction before the
    // later ones are asked.
    return newInstance(sustainabilityRepositoryProvider.get(), svGamificationRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get());
  }

  public static HomeGamificationViewModel_Factory create(
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider) {
    return new HomeGamificationViewModel_Factory(sustainabilityRepositoryProvider, svGamificationRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can build the view model without
   * any providers.
   */
  public static HomeGamificationViewModel newInstance(
      SustainabilityRepository sustainabilityRepository,
      SVGamificationRepository svGamificationRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository) {
    return new HomeGamificationViewModel(sustainabilityRepository, svGamificationRepository, remoteConfig, remoteTextRepository);
  }
}
