/*
 * Builds CoripetViewModel instances for Dagger from seven dependency providers. create stores the
 * providers, and each get call asks every provider for a value and passes all of them to
 * newInstance, which calls the view model constructor. Because newInstance always uses new, every
 * get returns a separate view model. Whether the dependencies themselves are shared depends on how
 * each provider is scoped.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CoripetRepository;
import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.sustainability.tracking.CoripetTrackingHelper;

import javax.inject.Provider;

public final class CoripetViewModel_Factory implements Factory<CoripetViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<CoripetRepository> coripetRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<CoripetTrackingHelper> trackingHelperProvider;

  public CoripetViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<CoripetTrackingHelper> trackingHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.coripetRepositoryProvider = coripetRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public CoripetViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order.
    // If any provider throws, no view model is created.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), sustainabilityRepositoryProvider.get(), coripetRepositoryProvider.get(), remoteConfigProvider.get(), couponingRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Static entry point used by Dagger. It checks nothing, so a null provider fails only when get
   * later calls it.
   */
  public static CoripetViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<CoripetRepository> coripetRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<CoripetTrackingHelper> trackingHelperProvider) {
    return new CoripetViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, sustainabilityRepositoryProvider, coripetRepositoryProvider, remoteConfigProvider, couponingRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Builds the view model directly from ready instances, with no providers involved. The parameter
   * order must stay in step with the CoripetViewModel constructor.
   */
  public static CoripetViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository,
      SustainabilityRepository sustainabilityRepository, CoripetRepository coripetRepository,
      RemoteConfig remoteConfig, CouponingRepository couponingRepository,
      CoripetTrackingHelper trackingHelper) {
    return new CoripetViewModel(userRepository, remoteTextRepository, sustainabilityRepository, coripetRepository, remoteConfig, couponingRepository, trackingHelper);
  }
}
