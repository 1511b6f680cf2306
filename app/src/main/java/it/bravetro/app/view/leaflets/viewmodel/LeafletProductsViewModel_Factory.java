/*
 * Builds LeafletProductsViewModel instances for dependency injection. The constructor or the
 * static create method stores one javax.inject Provider per dependency. Each get call then asks
 * every provider for a value and passes the values, in a fixed order, to newInstance, which calls
 * the view model constructor. The factory caches no view model, so each get yields a new one.
 * Whether the injected dependencies are fresh or shared is decided by each provider.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.model.repository.TooltipRepository;
import it.bravetro.app.model.repository.UserRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper;
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;

import javax.inject.Provider;

public final class LeafletProductsViewModel_Factory implements Factory<LeafletProductsViewModel> {
  /**
   * Each of the eleven providers matches one view model constructor parameter. They are final and
   * are only assigned in the constructor, so nothing in the factory changes after it is built.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<TooltipRepository> tooltipRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  private final Provider<LeafletTrackingHelper> trackingHelperProvider;

  private final Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider;

  /**
   * Takes the providers in the same order as the view model constructor parameters. No null check
   * happens here, so a null provider only shows up later, as a NullPointerException, when get
   * calls it.
   */
  public LeafletProductsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.tooltipRepositoryProvider = tooltipRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.leafletFavoriteProductsManagerProvider = leafletFavoriteProductsManagerProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.inAppRatingTriggerPageHelperProvider = inAppRatingTriggerPageHelperProvider;
  }

  @Override
  public LeafletProductsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in parameter order,
    // once each per view model. If any provider throws, the providers after it are not read, the
    // exception propagates and no view model is built.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get(), remoteTextRepositoryProvider.get(), leafletRepositoryProvider.get(), tooltipRepositoryProvider.get(), remoteConfigProvider.get(), storesRepositoryProvider.get(), leafletFavoriteProductsManagerProvider.get(), leafletFavoriteProductsRepositoryProvider.get(), trackingHelperProvider.get(), inAppRatingTriggerPageHelperProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory. Unlike the key module factory, it keeps no
   * shared instance, because each factory is tied to its own set of providers.
   */
  public static LeafletProductsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<TooltipRepository> tooltipRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<InAppRatingTriggerPageHelper> inAppRatingTriggerPageHelperProvider) {
    return new LeafletProductsViewModel_Factory(userRepositoryProvider, savedStateHandleProvider, remoteTextRepositoryProvider, leafletRepositoryProvider, tooltipRepositoryProvider, remoteConfigProvider, storesRepositoryProvider, leafletFavoriteProductsManagerProvider, leafletFavoriteProductsRepositoryProvider, trackingHelperProvider, inAppRatingTriggerPageHelperProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, without going through any provider.
   * Its parameter order mirrors the view model constructor, so adding or reordering a constructor
   * parameter means updating this method, get, create, the constructor and the fields together.
   */
  public static LeafletProductsViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle, RemoteTextRepository remoteTextRepository,
      LeafletRepository leafletRepository, TooltipRepository tooltipRepository,
      RemoteConfig remoteConfig, StoresRepository storesRepository,
      LeafletFavoriteProductsManager leafletFavoriteProductsManager,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository,
      LeafletTrackingHelper trackingHelper,
      InAppRatingTriggerPageHelper inAppRatingTriggerPageHelper) {
    return new LeafletProductsViewModel(userRepository, savedStateHandle, remoteTextRepository, leafletRepository, tooltipRepository, remoteConfig, storesRepository, leafletFavoriteProductsManager, leafletFavoriteProductsRepository, trackingHelper, inAppRatingTriggerPageHelper);
  }
}
