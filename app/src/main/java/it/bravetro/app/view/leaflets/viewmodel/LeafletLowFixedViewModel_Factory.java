/*
 * Builds LeafletLowFixedViewModel instances from five providers. get resolves them in order, from
 * remote config to the tracking helper, and passes them to newInstance, which calls the view-model
 * constructor. No SavedStateHandle is supplied, so this view model receives no saved state from
 * this factory. Each get creates a new view model.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;

import javax.inject.Provider;

public final class LeafletLowFixedViewModel_Factory implements Factory<LeafletLowFixedViewModel> {
  /**
   * Providers are held unresolved. Every dependency, including the tooltip repository, is obtained
   * only inside get.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<LeafletTrackingHelper> trackingHelperProvider;

  public LeafletLowFixedViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  /**
   * Resolves all five providers on every call. The argument order must match the parameters of
   * newInstance.
   */
  @Override
  public LeafletLowFixedViewModel get() {
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), leafletRepositoryProvider.get(), tooltipRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static LeafletLowFixedViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider) {
    return new LeafletLowFixedViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, leafletRepositoryProvider, tooltipRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Constructs the view model from ready dependencies. get delegates here, so the constructor call
   * exists in one place.
   */
  public static LeafletLowFixedViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, LeafletRepository leafletRepository,
      TooltipRepository tooltipRepository, LeafletTrackingHelper trackingHelper) {
    return new LeafletLowFixedViewModel(remoteConfig, remoteTextRepository, leafletRepository, tooltipRepository, trackingHelper);
  }
}
