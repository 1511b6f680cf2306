/*
 * Builds WelcomePageViewModel instances for dependency injection from four providers: the welcome
 * page repository, the remote text repository, the remote configuration and the tracking helper.
 * create wraps the providers in a factory. Each get call then asks every provider for a value and
 * passes the four results to newInstance, which calls the view model constructor. Nothing is
 * cached here, so whether get receives shared or fresh dependencies depends only on the providers
 * passed in.
 */
package it.bravetro.app.view.welcomepage;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.WelcomePageRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.welcomepage.trackings.WelcomePageFragmentTrackingHelper;

import javax.inject.Provider;

public final class WelcomePageViewModel_Factory implements Factory<WelcomePageViewModel> {
  private final Provider<WelcomePageRepository> welcomePageRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<WelcomePageFragmentTrackingHelper> trackingHelperProvider;

  public WelcomePageViewModel_Factory(
      Provider<WelcomePageRepository> welcomePageRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<WelcomePageFragmentTrackingHelper> trackingHelperProvider) {
    this.welcomePageRepositoryProvider = welcomePageRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public WelcomePageViewModel get() {
    // The providers are read on every call, in constructor argument order, and a new view model is
    // built each time.
    return newInstance(welcomePageRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), trackingHelperProvider.get());
  }

  public static WelcomePageViewModel_Factory create(
      Provider<WelcomePageRepository> welcomePageRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<WelcomePageFragmentTrackingHelper> trackingHelperProvider) {
    return new WelcomePageViewModel_Factory(welcomePageRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, trackingHelperProvider);
  }

  /**
   * This is static so callers that already hold the four values can build the view model without
   * providers.
   */
  public static WelcomePageViewModel newInstance(WelcomePageRepository welcomePageRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      WelcomePageFragmentTrackingHelper trackingHelper) {
    return new WelcomePageViewModel(welcomePageRepository, remoteTextRepository, remoteConfig, trackingHelper);
  }
}
