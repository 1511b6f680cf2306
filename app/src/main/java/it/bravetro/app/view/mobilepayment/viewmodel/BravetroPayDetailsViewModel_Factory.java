/*
 * Supplies BravetroPayDetailsViewModel instances. get resolves a RemoteConfig, a
 * RemoteTextRepository and a BravetroPayDetailTrackingHelper from the stored providers and passes
 * them, in that order, to newInstance, which calls the constructor. create and the public
 * constructor do the same job, and neither resolves anything.
 */
package it.bravetro.app.view.mobilepayment.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.mobilepayment.trackings.BravetroPayDetailTrackingHelper;

import javax.inject.Provider;

/**
 * Builds a BravetroPayDetailsViewModel. The tracking helper comes from its own provider, so each view
 * model gets whatever that binding yields.
 */
public final class BravetroPayDetailsViewModel_Factory implements Factory<BravetroPayDetailsViewModel> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  /**
   * When this provider is backed by BravetroPayDetailTrackingHelper_Factory, each read builds a
   * new helper, which in turn pulls its own scope and user repository.
   */
  private final Provider<BravetroPayDetailTrackingHelper> trackingHelperProvider;

  public BravetroPayDetailsViewModel_Factory(Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BravetroPayDetailTrackingHelper> trackingHelperProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public BravetroPayDetailsViewModel get() {
    // All three providers are read on each call, so nothing is shared between view models unless a
    // provider shares it.
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), trackingHelperProvider.get());
  }

  public static BravetroPayDetailsViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<BravetroPayDetailTrackingHelper> trackingHelperProvider) {
    return new BravetroPayDetailsViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, trackingHelperProvider);
  }

  public static BravetroPayDetailsViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, BravetroPayDetailTrackingHelper trackingHelper) {
    return new BravetroPayDetailsViewModel(remoteConfig, remoteTextRepository, trackingHelper);
  }
}
