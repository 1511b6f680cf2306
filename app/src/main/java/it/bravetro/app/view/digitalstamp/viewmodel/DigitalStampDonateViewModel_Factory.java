/*
 * Supplies DigitalStampDonateViewModel instances for dependency injection from four Providers:
 * remote texts, remote config, the digital stamp repository and a DigitalStampsTrackingHelper.
 * create() stores them, get() resolves each on every call and newInstance() hands the values to
 * the view model constructor in that order.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampDonateViewModel_Factory implements Factory<DigitalStampDonateViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  public DigitalStampDonateViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public DigitalStampDonateViewModel get() {
    // Each call resolves all four providers afresh; no view model is cached by this factory, and
    // whether the tracking helper or the repository is shared depends on their bindings.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), digitalStampRepositoryProvider.get(), trackingHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static DigitalStampDonateViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    return new DigitalStampDonateViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, digitalStampRepositoryProvider, trackingHelperProvider);
  }

  /**
   * Static route for callers that already hold the four dependencies; parameter order is remote
   * texts, config, repository, tracking helper.
   */
  public static DigitalStampDonateViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, DigitalStampRepository digitalStampRepository,
      DigitalStampsTrackingHelper trackingHelper) {
    return new DigitalStampDonateViewModel(remoteTextRepository, remoteConfig, digitalStampRepository, trackingHelper);
  }
}
