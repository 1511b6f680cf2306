/*
 * Builds RefreshCampaignBottomSheetViewModel from five dependencies, including the
 * RefreshCampaignRepository and RefreshRedirectHelper whose factories appear above. It holds a
 * Provider for each dependency. get() asks each Provider for a value in constructor order and
 * passes the values to newInstance, which invokes the view model constructor. Each get() yields a
 * new view model; whether the repository or helper is shared depends on how their Providers are
 * bound.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RefreshCampaignBottomSheetViewModel_Factory implements Factory<RefreshCampaignBottomSheetViewModel> {
  // The Provider fields are final and set once in the constructor, so the factory never changes
  // which sources it reads from.
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  public RefreshCampaignBottomSheetViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
  }

  @Override
  public RefreshCampaignBottomSheetViewModel get() {
    // Arguments are evaluated left to right, so the text, config, images, campaign repository and
    // redirect helper Providers are queried in that order. An exception from any of them means no
    // view model is created.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order; it returns a fresh
  // factory on each call.
  public static RefreshCampaignBottomSheetViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider) {
    return new RefreshCampaignBottomSheetViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider);
  }

  // Builds the view model from values already in hand, bypassing the Providers.
  public static RefreshCampaignBottomSheetViewModel newInstance(
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper) {
    return new RefreshCampaignBottomSheetViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository, refreshCampaignRepository, refreshRedirectHelper);
  }
}
