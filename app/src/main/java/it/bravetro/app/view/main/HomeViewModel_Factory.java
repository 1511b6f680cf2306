/*
 * Builds HomeViewModel objects on demand from thirty dependency providers. The constructor and
 * create only store those providers. get() then asks each one for a value, in the order the
 * HomeViewModel constructor declares them, and passes the results to newInstance, which runs that
 * constructor. The LeafletRepository and LeafletFavoriteProductsManager providers are not called
 * at that point. Each is wrapped in a Dagger Lazy instead, so HomeViewModel receives a holder it
 * can resolve later. Apart from the final provider fields, the factory keeps no state between
 * calls.
 */
package it.bravetro.app.view.main;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import it.bravetro.app.model.repository.AccessRepository;
import it.bravetro.app.model.repository.AnteCPlusReminderRepository;
import it.bravetro.app.model.repository.BannerRepository;
import it.bravetro.app.model.repository.CollectionsRepository;
import it.bravetro.app.model.repository.CouponingRepository;
import it.bravetro.app.model.repository.DigitalPreferencesRepository;
import it.bravetro.app.model.repository.DressingRepository;
import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.NotificationRepository;
import it.bravetro.app.model.repository.OnBoardingRepository;
import it.bravetro.app.model.repository.PersonalizedProductsRepository;
import it.bravetro.app.model.repository.ProximityRepository;
import it.bravetro.app.model.repository.RemoteImagesRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.SVGamificationRepository;
import it.bravetro.app.model.repository.SpotlightRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.model.repository.WelcomePageRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingUnderpageHelper;
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager;
import it.bravetro.app.view.main.trackings.HomeTrackingManager;
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository;
import it.bravetro.app.view.routing.DeepLinksHelper;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this class is itself a Provider of HomeViewModel. Each get() builds a new
 * view model, because nothing here caches the result. Any sharing of the view model must come from
 * the caller, not from this class.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each provider field is assigned once in the constructor and only read in get(). How often a
   * dependency is newly created depends on the scope of the provider passed in, not on this class.
   */
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<SpotlightRepository> spotlightRepositoryProvider;

  private final Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<WelcomePageRepository> welcomePageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DressingRepository> dressingRepositoryProvider;

  private final Provider<SVGamificationRepository> svGamificationRepositoryProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<RemoteImagesRepository> remoteImagesRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider;

  /**
   * The field name speaks of a redirect helper, but the declared type is
   * HeyBravetroViewModelHelper. Its value is passed in the sixteenth argument position.
   */
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  /**
   * This provider is never called directly in get(). DoubleCheck.lazy wraps it so that
   * HomeViewModel gets a Lazy, and the repository is only obtained on the first Lazy.get(). It is
   * then remembered for later calls on that same Lazy.
   */
  private final Provider<LeafletRepository> leafletRepositoryProvider;

  /**
   * This provider is handled like the leaflet repository provider: it is wrapped in a Lazy rather
   * than resolved while the view model is being built.
   */
  private final Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider;

  /**
   * The field is named as a tracking helper but holds HomeTrackingManager. It feeds the
   * twenty-second constructor argument.
   */
  private final Provider<HomeTrackingManager> trackingHelperProvider;

  private final Provider<CouponingRepository> couponingRepositoryProvider;

  private final Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ProximityRepository> proximityRepositoryProvider;

  private final Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider;

  /**
   * This is the last of the thirty providers. Its value is the final argument of newInstance and
   * of the HomeViewModel constructor.
   */
  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * The parameter order here must stay in step with create, get() and newInstance. Several
   * parameters share the Provider type with different type arguments, so a reordering would only
   * fail to compile when the generic types clash.
   */
  public HomeViewModel_Factory(Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<SpotlightRepository> spotlightRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<WelcomePageRepository> welcomePageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider,
      Provider<HomeTrackingManager> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    // Assignments only: no provider is invoked here. Building the factory therefore creates none
    // of the dependencies, and nothing checks any of them for null.
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.spotlightRepositoryProvider = spotlightRepositoryProvider;
    this.refreshCampaignRepositoryProvider = refreshCampaignRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.welcomePageRepositoryProvider = welcomePageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dressingRepositoryProvider = dressingRepositoryProvider;
    this.svGamificationRepositoryProvider = svGamificationRepositoryProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.remoteImagesRepositoryProvider = remoteImagesRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.personalizedProductsRepositoryProvider = personalizedProductsRepositoryProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.leafletFavoriteProductsManagerProvider = leafletFavoriteProductsManagerProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.anteCPlusReminderRepositoryProvider = anteCPlusReminderRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.couponingRepositoryProvider = couponingRepositoryProvider;
    this.inAppRatingUnderpageHelperProvider = inAppRatingUnderpageHelperProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.proximityRepositoryProvider = proximityRepositoryProvider;
    this.digitalPreferencesRepositoryProvider = digitalPreferencesRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  /**
   * Each call resolves every eager dependency again and constructs a fresh HomeViewModel. Calling
   * it twice gives two distinct view models, which may share dependencies only if their providers
   * return shared instances.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so providers are called in the listed order, from
    // collections repository through access repository. If one throws, the later providers are
    // never called and no view model is built. Positions seventeen and eighteen get a new
    // DoubleCheck.lazy holder per call, which defers creation and caches the first value with
    // double-checked locking. Two view models therefore never share the same Lazy holder, though
    // they may still share the underlying object if the provider is scoped.
    return newInstance(collectionsRepositoryProvider.get(), spotlightRepositoryProvider.get(), refreshCampaignRepositoryProvider.get(), bannerRepositoryProvider.get(), welcomePageRepositoryProvider.get(), userRepositoryProvider.get(), dressingRepositoryProvider.get(), svGamificationRepositoryProvider.get(), sustainabilityRepositoryProvider.get(), remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), remoteImagesRepositoryProvider.get(), tooltipRepositoryProvider.get(), ecommerceRepositoryProvider.get(), personalizedProductsRepositoryProvider.get(), heyBravetroRedirectHelperProvider.get(), DoubleCheck.lazy(leafletRepositoryProvider), DoubleCheck.lazy(leafletFavoriteProductsManagerProvider), leafletFavoriteProductsRepositoryProvider.get(), onBoardingRepositoryProvider.get(), anteCPlusReminderRepositoryProvider.get(), trackingHelperProvider.get(), couponingRepositoryProvider.get(), inAppRatingUnderpageHelperProvider.get(), inAppRatingTriggerPageHelperProvider.get(), deepLinksHelperProvider.get(), notificationRepositoryProvider.get(), proximityRepositoryProvider.get(), digitalPreferencesRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  /**
   * This static entry point only forwards all thirty providers to the constructor in the same
   * order. It adds no validation and no caching, so each call yields a separate factory over the
   * same providers.
   */
  public static HomeViewModel_Factory create(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<SpotlightRepository> spotlightRepositoryProvider,
      Provider<RefreshCampaignRepository> refreshCampaignRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<WelcomePageRepository> welcomePageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DressingRepository> dressingRepositoryProvider,
      Provider<SVGamificationRepository> svGamificationRepositoryProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<RemoteImagesRepository> remoteImagesRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<PersonalizedProductsRepository> personalizedProductsRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AnteCPlusReminderRepository> anteCPlusReminderRepositoryProvider,
      Provider<HomeTrackingManager> trackingHelperProvider,
      Provider<CouponingRepository> couponingRepositoryProvider,
      Provider<InAppRatingUnderpageHelper> inAppRatingUnderpageHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ProximityRepository> proximityRepositoryProvider,
      Provider<DigitalPreferencesRepository> digitalPreferencesRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    // The argument list mirrors the parameter list one to one.
    return new HomeViewModel_Factory(collectionsRepositoryProvider, spotlightRepositoryProvider, refreshCampaignRepositoryProvider, bannerRepositoryProvider, welcomePageRepositoryProvider, userRepositoryProvider, dressingRepositoryProvider, svGamificationRepositoryProvider, sustainabilityRepositoryProvider, remoteConfigProvider, remoteTextRepositoryProvider, remoteImagesRepositoryProvider, tooltipRepositoryProvider, ecommerceRepositoryProvider, personalizedProductsRepositoryProvider, heyBravetroRedirectHelperProvider, leafletRepositoryProvider, leafletFavoriteProductsManagerProvider, leafletFavoriteProductsRepositoryProvider, onBoardingRepositoryProvider, anteCPlusReminderRepositoryProvider, trackingHelperProvider, couponingRepositoryProvider, inAppRatingUnderpageHelperProvider, inAppRatingTriggerPageHelperProvider, deepLinksHelperProvider, notificationRepositoryProvider, proximityRepositoryProvider, digitalPreferencesRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * This method takes already resolved values rather than providers, so a view model can be built
   * directly, for example with hand-made dependencies. The two leaflet-related parameters must
   * still be supplied as Lazy holders, since the HomeViewModel constructor expects Lazy in those
   * positions.
   */
  public static HomeViewModel newInstance(CollectionsRepository collectionsRepository,
      SpotlightRepository spotlightRepository,
      RefreshCampaignRepository refreshCampaignRepository, BannerRepository bannerRepository,
      WelcomePageRepository welcomePageRepository, UserRepository userRepository,
      DressingRepository dressingRepository, SVGamificationRepository svGamificationRepository,
      SustainabilityRepository sustainabilityRepository, RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, RemoteImagesRepository remoteImagesRepository,
      TooltipRepository tooltipRepository, EcommerceRepository ecommerceRepository,
      PersonalizedProductsRepository personalizedProductsRepository,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper, Lazy<LeafletRepository> leafletRepository,
      Lazy<LeafletFavoriteProductsManager> leafletFavoriteProductsManager,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository,
      OnBoardingRepository onBoardingRepository,
      AnteCPlusReminderRepository anteCPlusReminderRepository, HomeTrackingManager trackingHelper,
      CouponingRepository couponingRepository, InAppRatingUnderpageHelper inAppRatingUnderpageHelper,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper, DeepLinksHelper deepLinksHelper,
      NotificationRepository notificationRepository, ProximityRepository proximityRepository,
      DigitalPreferencesRepository digitalPreferencesRepository, AccessRepository accessRepository) {
    // Arguments go straight to the HomeViewModel constructor without change or null checks. Any
    // checking of the dependencies is left to that constructor.
    return new HomeViewModel(collectionsRepository, spotlightRepository, refreshCampaignRepository, bannerRepository, welcomePageRepository, userRepository, dressingRepository, svGamificationRepository, sustainabilityRepository, remoteConfig, remoteTextRepository, remoteImagesRepository, tooltipRepository, ecommerceRepository, personalizedProductsRepository, heyBravetroRedirectHelper, leafletRepository, leafletFavoriteProductsManager, leafletFavoriteProductsRepository, onBoardingRepository, anteCPlusReminderRepository, trackingHelper, couponingRepository, inAppRatingUnderpageHelper, inAppRatingTriggerPageHelper, deepLinksHelper, notificationRepository, proximityRepository, digitalPreferencesRepository, accessRepository);
  }
}
