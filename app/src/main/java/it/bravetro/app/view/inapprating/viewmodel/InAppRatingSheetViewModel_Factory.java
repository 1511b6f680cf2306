/*
 * Builds InAppRatingSheetViewModel for Dagger from four providers held by the factory. The
 * constructor, or create, only stores the providers. get then asks each provider for a value and
 * passes the four values to newInstance, which calls the view model constructor directly.
 * newInstance can also be called with objects already in hand, without going through providers.
 */
package it.bravetro.app.view.inapprating.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingHelper;
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper;

import javax.inject.Provider;

public final class InAppRatingSheetViewModel_Factory implements Factory<InAppRatingSheetViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<InAppRatingHelper> inAppRatingHelperProvider;

  private final Provider<InAppRatingTrackingHelper> trackingHelperProvider;

  public InAppRatingSheetViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppRatingHelper> inAppRatingHelperProvider,
      Provider<InAppRatingTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.inAppRatingHelperProvider = inAppRatingHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public InAppRatingSheetViewModel get() {
    // Each call resolves all four providers anew and builds a new view model. Whether the
    // dependencies themselves are shared between view models depends on how their providers are
    // scoped, not on this factory.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), inAppRatingHelperProvider.get(), trackingHelperProvider.get());
  }

  public static InAppRatingSheetViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InAppRatingHelper> inAppRatingHelperProvider,
      Provider<InAppRatingTrackingHelper> trackingHelperProvider) {
    return new InAppRatingSheetViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, inAppRatingHelperProvider, trackingHelperProvider);
  }

  /**
   * Argument order matches the view model constructor, and all four values are passed through
   * unchanged.
   */
  public static InAppRatingSheetViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, InAppRatingHelper inAppRatingHelper,
      InAppRatingTrackingHelper trackingHelper) {
    return new InAppRatingSheetViewModel(remoteTextRepository, remoteConfig, inAppRatingHelper, trackingHelper);
  }
}
