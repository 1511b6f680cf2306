/*
 * Builds StoreDetailViewModel objects for Hilt from fourteen providers. They cover user, stores,
 * geolocation, e-commerce, sustainability, leaflet and remote-text data, the saved-state handle,
 * remote config, and several helpers, among them StoresHandlerHelper and the store-detail tracking
 * helper. The constructor and create() only store the providers, and get() fetches one value from
 * each and forwards them to newInstance(), which alone calls the view model's constructor. The
 * same fourteen-position order runs through the constructor, create(), get() and newInstance(), so
 * adding, removing or reordering a dependency means changing all four together.
 */
package it.bravetro.app.view.yourstores.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.GeolocationRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.SustainabilityRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.digitalticketingdesks.helper.DigitalTicketingViewModelHelper;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;
import it.bravetro.app.view.yourstores.StoresHandlerHelper;
import it.bravetro.app.view.yourstores.trackings.StoreDetailFragmentTrackingHelper;

import javax.inject.Provider;

public final class StoreDetailViewModel_Factory implements Factory<StoreDetailViewModel> {
  /**
   * Each field keeps a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  /**
   * Matched by its type, HeyBravetroViewModelHelper. The field name has no effect on what is
   * injected.
   */
  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<SustainabilityRepository> sustainabilityRepositoryProvider;

  /**
   * If this provider is backed by StoresHandlerHelper_Factory, each get() also draws the user,
   * stores and remote-text repositories a second time, for the helper. Whether those are the same
   * objects the view model receives depends on their providers.
   */
  private final Provider<StoresHandlerHelper> storesHandlerHelperProvider;

  private final Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  /**
   * When supplied by its own dependency-free factory, this yields a new tracking helper on every
   * get().
   */
  private final Provider<StoreDetailFragmentTrackingHelper> trackingHelperProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  /**
   * Stores the providers only. No provider's get() is called here, so building the factory
   * resolves no dependency.
   */
  public StoreDetailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<StoresHandlerHelper> storesHandlerHelperProvider,
      Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<StoreDetailFragmentTrackingHelper> trackingHelperProvider,
      Provider<LeafletRepository> leafletRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.sustainabilityRepositoryProvider = sustainabilityRepositoryProvider;
    this.storesHandlerHelperProvider = storesHandlerHelperProvider;
    this.digitalTicketingHelperProvider = digitalTicketingHelperProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
  }

  @Override
  public StoreDetailViewModel get() {
    // The fourteen arguments are evaluated left to right, so the user repository is fetched first
    // and the leaflet repository last. If, say, the eighth provider (the
    // HeyBravetroViewModelHelper one) throws, providers nine to fourteen are never called and no
    // view model is created. Each successful call builds a new StoreDetailViewModel.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), savedStateHandleProvider.get(), storesRepositoryProvider.get(), geolocationRepositoryProvider.get(), remoteConfigProvider.get(), ecommerceRepositoryProvider.get(), heyBravetroRedirectHelperProvider.get(), sustainabilityRepositoryProvider.get(), storesHandlerHelperProvider.get(), digitalTicketingHelperProvider.get(), inAppRatingTriggerPageHelperProvider.get(), trackingHelperProvider.get(), leafletRepositoryProvider.get());
  }

  /**
   * Makes a new factory on each call; there is no shared instance, because it must keep the
   * providers it is given.
   */
  public static StoreDetailViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<SustainabilityRepository> sustainabilityRepositoryProvider,
      Provider<StoresHandlerHelper> storesHandlerHelperProvider,
      Provider<DigitalTicketingViewModelHelper> digitalTicketingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider,
      Provider<StoreDetailFragmentTrackingHelper> trackingHelperProvider,
      Provider<LeafletRepository> leafletRepositoryProvider) {
    return new StoreDetailViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, savedStateHandleProvider, storesRepositoryProvider, geolocationRepositoryProvider, remoteConfigProvider, ecommerceRepositoryProvider, heyBravetroRedirectHelperProvider, sustainabilityRepositoryProvider, storesHandlerHelperProvider, digitalTicketingHelperProvider, inAppRatingTriggerPageHelperProvider, trackingHelperProvider, leafletRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready values, skipping providers. Positions here must
   * match both get() and the StoreDetailViewModel constructor: for example, the saved-state handle
   * is third and the leaflet repository fourteenth.
   */
  public static StoreDetailViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, SavedStateHandle savedStateHandle,
      StoresRepository storesRepository, GeolocationRepository geolocationRepository,
      RemoteConfig remoteConfig, EcommerceRepository ecommerceRepository,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper,
      SustainabilityRepository sustainabilityRepository, StoresHandlerHelper storesHandlerHelper,
      DigitalTicketingViewModelHelper digitalTicketingHelper,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper,
      StoreDetailFragmentTrackingHelper trackingHelper, LeafletRepository leafletRepository) {
    return new StoreDetailViewModel(userRepository, remoteTextRepository, savedStateHandle, storesRepository, geolocationRepository, remoteConfig, ecommerceRepository, heyBravetroRedirectHelper, sustainabilityRepository, storesHandlerHelper, digitalTicketingHelper, inAppRatingTriggerPageHelper, trackingHelper, leafletRepository);
  }
}
