/*
 * Produces FavoriteProductsViewModel instances for dependency injection from nine dependencies:
 * user, remote text, ecommerce, leaflet and favorite-product repositories, remote configuration, a
 * HeyBravetroViewModelHelper, the tracking helper built by FavoriteProductTrackingHelper_Factory,
 * and an error placeholder helper. The constructor only stores the nine providers. get() asks each
 * one for a value and hands them to newInstance, which calls the view model constructor in the
 * same fixed order. create and the constructor are interchangeable, and newInstance lets a caller
 * supply ready-made dependencies without providers.
 */
package it.bravetro.app.view.favoriteProducts;

import dagger.internal.Factory;

import it.bravetro.app.compose.placeholder.error.helper.ErrorPlaceholderHelper;
import it.bravetro.app.model.repository.EcommerceRepository;
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.ecommerce.common.HeyBravetroViewModelHelper;

import javax.inject.Provider;

public final class FavoriteProductsViewModel_Factory implements Factory<FavoriteProductsViewModel> {
  /**
   * Each provider field is final and set once in the constructor, so one factory always draws from
   * the same nine sources.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<EcommerceRepository> ecommerceRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  /**
   * If this provider is backed by FavoriteProductTrackingHelper_Factory, each call builds a new
   * tracking helper from its own four providers.
   */
  private final Provider<FavoriteProductTrackingHelper> trackingHelperProvider;

  private final Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider;

  public FavoriteProductsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<FavoriteProductTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.ecommerceRepositoryProvider = ecommerceRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.heyBravetroRedirectHelperProvider = heyBravetroRedirectHelperProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.errorPlaceholderHelperProvider = errorPlaceholderHelperProvider;
  }

  @Override
  public FavoriteProductsViewModel get() {
    // All nine providers are queried left to right on every call, so each view model receives
    // whatever each binding yields at that moment. A provider that throws aborts construction
    // before the view model exists.
    return newInstance(userRepositoryProvider.get(), remoteTextRepositoryProvider.get(), ecommerceRepositoryProvider.get(), leafletRepositoryProvider.get(), remoteConfigProvider.get(), heyBravetroRedirectHelperProvider.get(), leafletFavoriteProductsRepositoryProvider.get(), trackingHelperProvider.get(), errorPlaceholderHelperProvider.get());
  }

  /**
   * Stores the nine providers unchanged and resolves none of them, so building the factory does
   * not touch any dependency value.
   */
  public static FavoriteProductsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<EcommerceRepository> ecommerceRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<HeyBravetroViewModelHelper> heyBravetroRedirectHelperProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<FavoriteProductTrackingHelper> trackingHelperProvider,
      Provider<ErrorPlaceholderHelper> errorPlaceholderHelperProvider) {
    return new FavoriteProductsViewModel_Factory(userRepositoryProvider, remoteTextRepositoryProvider, ecommerceRepositoryProvider, leafletRepositoryProvider, remoteConfigProvider, heyBravetroRedirectHelperProvider, leafletFavoriteProductsRepositoryProvider, trackingHelperProvider, errorPlaceholderHelperProvider);
  }

  /**
   * Argument order must match the view model constructor exactly. All nine parameter types differ,
   * so a swap is caught at compile time rather than silently mixing dependencies.
   */
  public static FavoriteProductsViewModel newInstance(UserRepository userRepository,
      RemoteTextRepository remoteTextRepository, EcommerceRepository ecommerceRepository,
      LeafletRepository leafletRepository, RemoteConfig remoteConfig,
      HeyBravetroViewModelHelper heyBravetroRedirectHelper,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository,
      FavoriteProductTrackingHelper trackingHelper,
      ErrorPlaceholderHelper errorPlaceholderHelper) {
    return new FavoriteProductsViewModel(userRepository, remoteTextRepository, ecommerceRepository, leafletRepository, remoteConfig, heyBravetroRedirectHelper, leafletFavoriteProductsRepository, trackingHelper, errorPlaceholderHelper);
  }
}
