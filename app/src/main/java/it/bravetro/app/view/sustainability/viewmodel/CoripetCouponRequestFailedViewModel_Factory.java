/*
 * Builds CoripetCouponRequestFailedViewModel objects for Dagger. It combines remote configuration,
 * a remote text repository and the coupon-failure tracking helper. Providers are stored at
 * construction and resolved on each get, which then calls newInstance. The tracking helper
 * provider is normally backed by CoripetCouponRequestFailedTrackingHelper_Factory, whose get
 * returns a new helper each time.
 */
package it.bravetro.app.view.sustainability.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.sustainability.tracking.CoripetCouponRequestFailedTrackingHelper;

import javax.inject.Provider;

public final class CoripetCouponRequestFailedViewModel_Factory implements Factory<CoripetCouponRequestFailedViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * Resolved only inside get, so each view model receives its own helper object unless the
   * provider is scoped.
   */
  private final Provider<CoripetCouponRequestFailedTrackingHelper> trackingHelperProvider;

  public CoripetCouponRequestFailedViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoripetCouponRequestFailedTrackingHelper> trackingHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public CoripetCouponRequestFailedViewModel get() {
    // Dependencies are fetched in parameter order (config, texts, tracking helper) and passed
    // straight to newInstance; no caching happens in this factory.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static CoripetCouponRequestFailedViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<CoripetCouponRequestFailedTrackingHelper> trackingHelperProvider) {
    // Each call wraps the given providers in a new factory; it does not check them for null.
    return new CoripetCouponRequestFailedViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider);
  }

  public static CoripetCouponRequestFailedViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository,
      CoripetCouponRequestFailedTrackingHelper trackingHelper) {
    // Constructs the view model directly. Callers outside Dagger, such as tests, can supply their
    // own three dependencies here.
    return new CoripetCouponRequestFailedViewModel(remoteConfig, remoteTextRepository, trackingHelper);
  }
}
