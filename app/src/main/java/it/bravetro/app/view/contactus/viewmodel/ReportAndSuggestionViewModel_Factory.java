/*
 * Builds ReportAndSuggestionViewModel instances for Dagger from a remote text repository, an
 * ecommerce repository, a remote config and a ReportAndSuggestionTrackingHelper. Each of these is
 * kept as a provider. get() resolves all four in constructor order and passes them to newInstance,
 * which calls the view model constructor. create() wraps this class's constructor.
 */
package it.bravetro.app.view.contactus.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.contactus.tracking.ReportAndSuggestionTrackingHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportAndSuggestionViewModel_Factory implements Factory<ReportAndSuggestionViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  // If this provider is backed by ReportAndSuggestionTrackingHelper_Factory, each of its get()
  // calls builds a new helper, so each view model gets its own helper.
  private final Provider<ReportAndSuggestionTrackingHelper> trackingHelperProvider;

  public ReportAndSuggestionViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ReportAndSuggestionTrackingHelper> trackingHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public ReportAndSuggestionViewModel get() {
    // Every call resolves the four providers from left to right and builds a new view model; if
    // any provider throws, nothing is created.
    return newInstance(remoteTextRepositoryProvider.get(), ecommerceRepositoryProvider.get(), remoteConfigProvider.get(), trackingHelperProvider.get());
  }

  public static ReportAndSuggestionViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ReportAndSuggestionTrackingHelper> trackingHelperProvider) {
    return new ReportAndSuggestionViewModel_Factory(remoteTextRepositoryProvider, ecommerceRepositoryProvider, remoteConfigProvider, trackingHelperProvider);
  }

  // Lets callers that already hold all four values build the view model directly, without going
  // through the providers.
  public static ReportAndSuggestionViewModel newInstance(RemoteTextRepository remoteTextRepository,
      EcommerceRepository ecommerceRepository, RemoteConfig remoteConfig,
      ReportAndSuggestionTrackingHelper trackingHelper) {
    return new ReportAndSuggestionViewModel(remoteTextRepository, ecommerceRepository, remoteConfig, trackingHelper);
  }
}
