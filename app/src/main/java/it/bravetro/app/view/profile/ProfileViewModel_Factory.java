/*
 * Builds ProfileViewModel instances for Dagger/Hilt from twenty-two injected providers. The
 * providers are held from construction, and each call to get() resolves them and passes the
 * results positionally to the view model's constructor through newInstance. Twenty of the
 * dependencies are resolved eagerly on every get(). AccessRepository and MobilePaymentProvider are
 * instead wrapped as Lazy, so they are only resolved when the view model first asks for them. No
 * state is shared between get() calls except the stored providers themselves.
 */
package it.bravetro.app.view.profile;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import it.bravetro.app.mobilepayment.MobilePaymentProvider;
import it.bravetro.app.model.remote.NetworkProvider;
import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.DigitalStampRepository;
import it.bravetro.app.model.repository.DressingRepository;
import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.MobilePaymentRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.profile.helper.ProfileFieldsHelper;
import it.bravetro.app.view.profile.tracking.ProfileTrackingManager;
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCouponChoiceHelper;
import it.bravetro.app.view.svgamification.tracking.SVGamificationTrackingHelper;

import javax.inject.Provider;

/**
 * A Factory is a Provider, so Hilt can call get() here whenever it needs a new ProfileViewModel,
 * for example once per ViewModel store entry.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field keeps one provider for the lifetime of the factory, and the 22 fields map
   * one-to-one onto the view model's constructor parameters.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<ProfileFieldsHelper> fieldsHelperProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<DigitalStampRepository> digitalStampRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<RefreshRedirectHelper> refreshRedirectHelperProvider;

  private final Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  private final Provider<ProfileTrackingManager> trackingHelperProvider;

  private final Provider<DressingRepository> dressingRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Holds a provider of the MobilePaymentProvider type, despite the field name; get() hands it to
   * the view model only as a Lazy, never resolved here.
   */
  private final Provider<MobilePaymentProvider> mobilePaymentProvider;

  private final Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider;

  private final Provider<NetworkProvider> networkProvider;

  /**
   * Stores the providers as given, without checking or resolving them. A null provider is
   * therefore only detected when get() dereferences it, as a NullPointerException.
   */
  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ProfileFieldsHelper> fieldsHelperProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<ProfileTrackingManager> trackingHelperProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    // Assignment order does not matter here; the order that matters is the argument order in get()
    // and newInstance.
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.fieldsHelperProvider = fieldsHelperProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.digitalStampRepositoryProvider = digitalStampRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.refreshRedirectHelperProvider = refreshRedirectHelperProvider;
    this.svGamificationTrackingHelperProvider = svGamificationTrackingHelperProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.refreshCouponChoiceHelperProvider = refreshCouponChoiceHelperProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.dressingRepositoryProvider = dressingRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.mobilePaymentProvider = mobilePaymentProvider;
    this.mobilePaymentRepositoryProvider = mobilePaymentRepositoryProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Each call creates a brand-new ProfileViewModel and fresh Lazy wrappers, so two calls never
   * share a view model or a Lazy instance.
   */
  @Override
  public ProfileViewModel get() {
    // Arguments follow the ProfileViewModel constructor order exactly. The 18th argument is the
    // dressing repository, resolved eagerly. The 19th and 20th are DoubleCheck.lazy wrappers:
    // DoubleCheck resolves its provider on the first Lazy.get() and caches that value, so repeated
    // calls on the same Lazy return one instance. The last two are resolved eagerly. Any exception
    // from a provider's get() propagates out of this method and no view model is returned.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), remoteConfigProvider.get(), fieldsHelperProvider.get(), sustainabilityRepositoryProvider.get(), tooltipRepositoryProvider.get(), ecommerceRepositoryProvider.get(), collectionsRepositoryProvider.get(), digitalStampRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), refreshRedirectHelperProvider.get(), svGamificationTrackingHelperProvider.get(), couponingRepositoryProvider.get(), refreshCouponChoiceHelperProvider.get(), inAppRatingUnderpageHelperProvider.get(), inAppRatingTriggerPageHelperProvider.get(), trackingHelperProvider.get(), dressingRepositoryProvider.get(), DoubleCheck.lazy(accessRepositoryProvider), DoubleCheck.lazy(mobilePaymentProvider), mobilePaymentRepositoryProvider.get(), networkProvider.get());
  }

  /**
   * Static entry point used when wiring the component; it only forwards to the constructor, so
   * parameter order must stay identical to the constructor's.
   */
  public static ProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<ProfileFieldsHelper> fieldsHelperProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<DigitalStampRepository> digitalStampRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<RefreshRedirectHelper> refreshRedirectHelperProvider,
      Provider<SVGamificationTrackingHelper> svGamificationTrackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<RefreshCouponChoiceHelper> refreshCouponChoiceHelperProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<ProfileTrackingManager> trackingHelperProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<MobilePaymentProvider> mobilePaymentProvider,
      Provider<MobilePaymentRepository> mobilePaymentRepositoryProvider,
      Provider<NetworkProvider> networkProvider) {
    // Passes the providers straight through; nothing is resolved until get() is called.
    return new ProfileViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, remoteConfigProvider, fieldsHelperProvider, sustainabilityRepositoryProvider, tooltipRepositoryProvider, ecommerceRepositoryProvider, collectionsRepositoryProvider, digitalStampRepositoryProvider, refreshCampaignRepositoryProvider, refreshRedirectHelperProvider, svGamificationTrackingHelperProvider, couponingRepositoryProvider, refreshCouponChoiceHelperProvider, inAppRatingUnderpageHelperProvider, inAppRatingTriggerPageHelperProvider, trackingHelperProvider, dressingRepositoryProvider, accessRepositoryProvider, mobilePaymentProvider, mobilePaymentRepositoryProvider, networkProvider);
  }

  /**
   * Creates the view model from already-resolved dependencies, bypassing the providers. This is
   * useful where the caller holds the values directly. The two Lazy parameters must still be
   * supplied as Lazy objects, because ProfileViewModel receives them in that form and resolves
   * them itself.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, RemoteConfig remoteConfig,
      ProfileFieldsHelper fieldsHelper, SustainabilityRepository sustainabilityRepository,
      TooltipRepository tooltipRepository, EcommerceRepository ecommerceRepository,
      CollectionsRepository collectionsRepository, DigitalStampRepository digitalStampRepository,
      RefreshCampaignRepository refreshCampaignRepository,
      RefreshRedirectHelper refreshRedirectHelper,
      SVGamificationTrackingHelper svGamificationTrackingHelper,
      CouponingRepository couponingRepository, RefreshCouponChoiceHelper refreshCouponChoiceHelper,
      InAppRatingUnderpageHelper inAppRatingUnderpageHelper,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper,
      ProfileTrackingManager trackingHelper, DressingRepository dressingRepository,
      Lazy<AccessRepository> accessRepository, Lazy<MobilePaymentProvider> mobilePaymentProvider,
      MobilePaymentRepository mobilePaymentRepository, NetworkProvider networkProvider) {
    // Plain constructor call; no caching or scoping happens at this level.
    return new ProfileViewModel(userRepository, remoteTextRepository, remoteConfig, fieldsHelper, sustainabilityRepository, tooltipRepository, ecommerceRepository, collectionsRepository, digitalStampRepository, refreshCampaignRepository, refreshRedirectHelper, svGamificationTrackingHelper, couponingRepository, refreshCouponChoiceHelper, inAppRatingUnderpageHelper, inAppRatingTriggerPageHelper, trackingHelper, dressingRepository, accessRepository, mobilePaymentProvider, mobilePaymentRepository, networkProvider);
  }
}
