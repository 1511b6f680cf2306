/*
 * Builds RegistrationBimodalAgreementsViewModel for Dagger from seven providers. The constructor
 * and create() only store them. On every call, get() resolves each provider and passes the values
 * through newInstance to the view model constructor, so each call gives a new view model. Unlike
 * the update-form factory, the argument list has a RefreshRedirectHelper and no coupon helper, and
 * remote config comes third rather than fourth.
 */
package it.bravetro.app.view.registration.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class RegistrationBimodalAgreementsViewModel_Factory implements Factory<RegistrationBimodalAgreementsViewModel> {
  /**
   * Held as providers, so resolution waits until get(); the field order follows the constructor
   * parameters.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  public RegistrationBimodalAgreementsViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    // No null checks are done here, so a null provider fails only when get() dereferences it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public RegistrationBimodalAgreementsViewModel get() {
    // The order must match newInstance: user, remote text, remote config, remote images, campaign,
    // redirect helper, privacy. Each call resolves every provider again, and if one throws, no
    // view model is built.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), remoteImagesRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), privacyRepositoryProvider.get());
  }

  /**
   * Builds a new factory on each call, so nothing is shared between factories.
   */
  public static RegistrationBimodalAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new RegistrationBimodalAgreementsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, remoteImagesRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, privacyRepositoryProvider);
  }

  /**
   * Calls the view model constructor with the same argument order, for callers that already hold
   * all seven dependencies.
   */
  public static RegistrationBimodalAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      RemoteImagesRepository remoteImagesRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper, PrivacyRepository privacyRepository) {
    return new RegistrationBimodalAgreementsViewModel(userRepository, remoteTextRepository, remoteConfig, remoteImagesRepository, refreshCampaignRepository, refreshRedirectHelper, privacyRepository);
  }
}
