/*
 * Produces AddCardAgreementsViewModel objects for Dagger from nine providers covering user, text,
 * campaign, privacy, image, couponing and card repositories, RemoteConfig and a redirect helper.
 * The providers are captured once, through create or the constructor, and never change afterwards.
 * get then pulls one value from each and passes them to newInstance, which calls the view model
 * constructor. Nothing is shared between get calls except the providers, so whether two view
 * models share a repository depends only on how each provider is scoped.
 */
package it.bravetro.app.view.addcard.viewmodel;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CardRepository;
import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.PrivacyRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;

import javax.inject.Provider;

public final class AddCardAgreementsViewModel_Factory implements Factory<AddCardAgreementsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  /**
   * All nine parameters have distinct types, so a misordered argument fails to compile instead of
   * quietly wiring the wrong dependency.
   */
  public AddCardAgreementsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public AddCardAgreementsViewModel get() {
    // Each provider is queried exactly once per call, in constructor order: user, remote config,
    // remote text, refresh campaign, refresh redirect, privacy, remote images, couponing, card. If
    // a provider throws, the ones after it are never queried and no view model is built.
    return newInstance(userRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), privacyRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), couponingRepositoryProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Unlike the notification manager factory, which reuses one instance, this allocates a new
   * factory on every call, because each factory holds its own providers.
   */
  public static AddCardAgreementsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new AddCardAgreementsViewModel_Factory(userRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, privacyRepositoryProvider, remoteImagesRepositoryProvider, couponingRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, bypassing providers; get
   * delegates here so both paths construct it identically.
   */
  public static AddCardAgreementsViewModel newInstance(UserRepository userRepository,
      RemoteConfig remoteConfig, RemoteTextRepository remoteTextRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper, PrivacyRepository privacyRepository,
      RemoteImagesRepository remoteImagesRepository, CouponingRepository couponingRepository,
      CardRepository cardRepository) {
    return new AddCardAgreementsViewModel(userRepository, remoteConfig, remoteTextRepository, refreshCampaignRepository, refreshRedirectHelper, privacyRepository, remoteImagesRepository, couponingRepository, cardRepository);
  }
}
