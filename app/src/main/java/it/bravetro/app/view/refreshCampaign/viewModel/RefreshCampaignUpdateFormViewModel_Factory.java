/*
 * Builds RefreshCampaignUpdateFormViewModel for Dagger from seven providers, one per constructor
 * argument. The constructor only stores the providers. Each get() asks all seven for a value and
 * hands them to newInstance, which calls the view model constructor. Every get() therefore yields
 * a new view model, while whether the dependencies are shared depends on each provider's scope.
 * The static create() and newInstance() let callers build the factory or the view model without
 * calling a constructor directly.
 */
package it.bravetro.app.view.refreshCampaign.viewModel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class RefreshCampaignUpdateFormViewModel_Factory implements Factory<RefreshCampaignUpdateFormViewModel> {
  /**
   * Providers rather than values are kept, so nothing is resolved when the factory is built, only
   * when get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider;

  public RefreshCampaignUpdateFormViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider) {
    // The assignments do no null checks, so a null provider shows up only later, as a
    // NullPointerException in get().
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.refreshCouponChoiceHelperProvider = refreshCouponChoiceHelperProvider;
  }

  @Override
  public RefreshCampaignUpdateFormViewModel get() {
    // Each call resolves all seven providers again, left to right, in the order newInstance
    // expects, and caches nothing. If any provider throws, construction stops before the view
    // model constructor runs.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), remoteConfigProvider.get(), refreshCampaignRepositoryProvider.get(), privacyRepositoryProvider.get(), refreshCouponChoiceHelperProvider.get());
  }

  /**
   * Static twin of the constructor that returns a new factory on each call, unlike the KeyModule
   * factories, which hand out one shared instance.
   */
  public static RefreshCampaignUpdateFormViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider) {
    return new RefreshCampaignUpdateFormViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, remoteConfigProvider, refreshCampaignRepositoryProvider, privacyRepositoryProvider, refreshCouponChoiceHelperProvider);
  }

  /**
   * Passes the arguments straight to the view model constructor in the same order, so callers that
   * already hold ready objects can build the view model without providers.
   */
  public static RefreshCampaignUpdateFormViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      RemoteConfig remoteConfig, RefreshCampaignRepository refreshCampaignRepository,
      PrivacyRepository privacyRepository, RefreshCouponChoiceHelper refreshCouponChoiceHelper) {
    return new RefreshCampaignUpdateFormViewModel(userRepository, remoteTextRepository, remoteImagesRepository, remoteConfig, refreshCampaignRepository, privacyRepository, refreshCouponChoiceHelper);
  }
}
