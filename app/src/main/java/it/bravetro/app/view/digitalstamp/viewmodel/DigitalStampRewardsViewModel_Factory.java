/*
 * Builds DigitalStampRewardsViewModel from four providers: remote text, remote config, digital
 * stamp data and tracking. The constructor just keeps the providers. Each get() resolves them all
 * and passes the results through newInstance to the ViewModel constructor. create() is the static
 * way to wire the factory, and newInstance serves callers that already hold the dependencies.
 */
package it.bravetro.app.view.digitalstamp.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalstamp.trackings.DigitalStampsTrackingHelper;

import javax.inject.Provider;

public final class DigitalStampRewardsViewModel_Factory implements Factory<DigitalStampRewardsViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<DigitalStampsTrackingHelper> trackingHelperProvider;

  public DigitalStampRewardsViewModel_Factory(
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
  public DigitalStampRewardsViewModel get() {
    // Each call resolves the providers afresh, so two get() calls give two distinct ViewModels.
    // The dependencies inside them may or may not be shared, depending on each provider's binding.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), digitalStampRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static DigitalStampRewardsViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<DigitalStampsTrackingHelper> trackingHelperProvider) {
    return new DigitalStampRewardsViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, digitalStampRepositoryProvider, trackingHelperProvider);
  }

  public static DigitalStampRewardsViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, DigitalStampRepository digitalStampRepository,
      DigitalStampsTrackingHelper trackingHelper) {
    // The order remote text, config, stamp data, tracking must match the
    // DigitalStampRewardsViewModel constructor.
    return new DigitalStampRewardsViewModel(remoteTextRepository, remoteConfig, digitalStampRepository, trackingHelper);
  }
}
