/*
 * Builds SettingsAgreementsViewModel for Dagger from eight providers covering user, text, config,
 * privacy, image and refresh campaign dependencies. The constructor and create only keep the
 * providers. Then get resolves all eight and passes them to newInstance, which calls the view
 * model constructor, so each get returns a new view model. Code that already has the dependencies
 * can call newInstance directly.
 */
package it.bravetro.app.view.settings.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper;

import javax.inject.Provider;

public final class SettingsAgreementsViewModel_Factory implements Factory<SettingsAgreementsViewModel> {
  /**
   * Fields are final and set once. Their order follows the view model constructor, and every list
   * in this class must keep that order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * RefreshRedirectHelper, RefreshCouponChoiceHelper and RefreshCampaignRepository all come from
   * the refreshCampaign packages.
   */
  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider;

  /**
   * Keeps references only and calls no provider here, so a missing or null provider surfaces only
   * when get runs.
   */
  public SettingsAgreementsViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshCouponChoiceHelperProvider = refreshCouponChoiceHelperProvider;
  }

  /**
   * Provider calls run left to right in constructor order, and an exception from any one aborts
   * creation. Whether dependencies are new or reused follows each provider's own binding.
   */
  @Override
  public SettingsAgreementsViewModel get() {
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), refreshRedirectHelperProvider.get(), privacyRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshCouponChoiceHelperProvider.get());
  }

  /**
   * Creates a new factory on every call; nothing is cached between calls.
   */
  public static SettingsAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider) {
    return new SettingsAgreementsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, refreshRedirectHelperProvider, privacyRepositoryProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshCouponChoiceHelperProvider);
  }

  /**
   * Passes its arguments straight to the constructor without checks, in the same order get
   * supplies them.
   */
  public static SettingsAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RefreshRedirectHelper refreshRedirectHelper, PrivacyRepository privacyRepository,
      RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshCouponChoiceHelper refreshCouponChoiceHelper) {
    // All eight parameter types differ, so reordering arguments here would fail to compile instead
    // of wiring the wrong dependency.
    return new SettingsAgreementsViewModel(userRepository, remoteTextRepository, remoteConfig, refreshRedirectHelper, privacyRepository, remoteImagesRepository, refreshCampaignRepository, refreshCouponChoiceHelper);
  }
}
