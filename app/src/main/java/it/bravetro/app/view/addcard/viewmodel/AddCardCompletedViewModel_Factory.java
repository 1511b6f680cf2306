/*
 * Produces AddCardCompletedViewModel objects for Dagger from six providers: remote text and remote
 * image repositories, RemoteConfig, the refresh campaign repository, the privacy repository and a
 * refresh redirect helper. The providers are set once when the factory is created and are read
 * only in get. Each get resolves all six and forwards them to newInstance, so every call makes a
 * new view model. Any sharing of repositories between view models comes from provider scoping
 * outside this class.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class AddCardCompletedViewModel_Factory implements Factory<AddCardCompletedViewModel> {
  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  /**
   * The six parameter types are all different, so passing them in the wrong order is a compile
   * error rather than a silent miswiring.
   */
  public AddCardCompletedViewModel_Factory(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider) {
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
  }

  @Override
  public AddCardCompletedViewModel get() {
    // Providers are queried once each, in the view model's constructor order, which differs from
    // the agreements factory: text first, then config, images, campaign, privacy, and the redirect
    // helper last. If one throws, the rest are skipped and nothing is built.
    return newInstance(remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), privacyRepositoryProvider.get(), refreshRedirectHelperProvider.get());
  }

  /**
   * Returns a new factory each time, since the providers differ per caller.
   */
  public static AddCardCompletedViewModel_Factory create(
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider) {
    return new AddCardCompletedViewModel_Factory(remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, privacyRepositoryProvider, refreshRedirectHelperProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies; get routes through here so both
   * entry points build it the same way.
   */
  public static AddCardCompletedViewModel newInstance(RemoteTextRepository remoteTextRepository,
      RemoteConfig remoteConfig, RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository, PrivacyRepository privacyRepository,
      RefreshRedirectHelper refreshRedirectHelper) {
    return new AddCardCompletedViewModel(remoteTextRepository, remoteConfig, remoteImagesRepository, refreshCampaignRepository, privacyRepository, refreshRedirectHelper);
  }
}
