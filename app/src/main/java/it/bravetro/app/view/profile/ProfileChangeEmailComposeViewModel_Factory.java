/*
 * Builds ProfileChangeEmailComposeViewModel objects for dependency injection from seven providers:
 * user, remote text, remote config, biometric, refresh campaign, refresh coupon helper and card.
 * The constructor and create() only store the providers. get() resolves each provider and passes
 * the results to newInstance, which calls the view model constructor, so every get() call returns
 * a new view model. The only state is the final provider fields, which are set once and never
 * changed.
 */
package it.bravetro.app.view.profile;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.BiometricRepository;
import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper;

import javax.inject.Provider;

public final class ProfileChangeEmailComposeViewModel_Factory implements Factory<ProfileChangeEmailComposeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<BiometricRepository> biometricRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * The providers are only stored here; nothing is resolved until get() is called, so building the
   * factory cannot fail because a dependency is missing.
   */
  public ProfileChangeEmailComposeViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.biometricRepositoryProvider = biometricRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshCouponChoiceHelperProvider = refreshCouponChoiceHelperProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public ProfileChangeEmailComposeViewModel get() {
    // Calls the seven providers in the order of the constructor's parameters. If any provider
    // throws, no view model is built. Whether each returns a shared or a fresh object is decided
    // by the provider, not by this class.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), biometricRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshCouponChoiceHelperProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these providers.
   */
  public static ProfileChangeEmailComposeViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<BiometricRepository> biometricRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new ProfileChangeEmailComposeViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, biometricRepositoryProvider, refreshCampaignRepositoryProvider, refreshCouponChoiceHelperProvider, cardRepositoryProvider);
  }

  /**
   * Builds the view model straight from the given dependencies, without providers. The argument
   * order must match the ProfileChangeEmailComposeViewModel constructor, because its seven
   * parameters are passed by position.
   */
  public static ProfileChangeEmailComposeViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      BiometricRepository biometricRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshCouponChoiceHelper refreshCouponChoiceHelper, CardRepository cardRepository) {
    return new ProfileChangeEmailComposeViewModel(userRepository, remoteTextRepository, remoteConfig, biometricRepository, refreshCampaignRepository, refreshCouponChoiceHelper, cardRepository);
  }
}
