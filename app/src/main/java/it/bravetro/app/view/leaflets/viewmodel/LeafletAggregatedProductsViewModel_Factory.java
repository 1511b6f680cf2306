/*
 * Builds LeafletAggregatedProductsViewModel instances from eight providers that it stores without
 * resolving. The graph makes the factory through create or the constructor. Each later get call
 * pulls one value from every provider and hands them to newInstance, which calls the view-model
 * constructor. Nothing is cached here, so every get returns a new view model. Whether the
 * dependencies themselves are shared between view models depends on how their providers are
 * scoped, not on this class.
 */
package it.bravetro.app.view.leaflets.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;
import it.bravetro.app.service.remote.RemoteConfig;
import it.bravetro.app.view.leaflets.helper.LeafletFavoriteProductsManager;
import it.bravetro.app.view.leaflets.trackings.LeafletTrackingHelper;

import javax.inject.Provider;

public final class LeafletAggregatedProductsViewModel_Factory implements Factory<LeafletAggregatedProductsViewModel> {
  /**
   * The eight provider fields are set once in the constructor and read only in get. No dependency
   * is produced until a view model is actually requested.
   */
  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  private final Provider<LeafletTrackingHelper> trackingHelperProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers as given, without calling them and without null checks. A null provider
   * fails with a NullPointerException only when get first dereferences it.
   */
  public LeafletAggregatedProductsViewModel_Factory(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.leafletFavoriteProductsManagerProvider = leafletFavoriteProductsManagerProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the dependencies at call time from left to right, as Java evaluates arguments, so
   * remoteConfig is obtained first and savedStateHandle last. The argument order must line up with
   * the parameters of newInstance.
   */
  @Override
  public LeafletAggregatedProductsViewModel get() {
    return newInstance(remoteConfigProvider.get(), remoteTextRepositoryProvider.get(), leafletRepositoryProvider.get(), leafletFavoriteProductsManagerProvider.get(), leafletFavoriteProductsRepositoryProvider.get(), trackingHelperProvider.get(), storesRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equal to the constructor. It allocates a new factory on each call, unlike
   * the key-module factories, which return one shared instance.
   */
  public static LeafletAggregatedProductsViewModel_Factory create(
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<LeafletFavoriteProductsManager> leafletFavoriteProductsManagerProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider,
      Provider<LeafletTrackingHelper> trackingHelperProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LeafletAggregatedProductsViewModel_Factory(remoteConfigProvider, remoteTextRepositoryProvider, leafletRepositoryProvider, leafletFavoriteProductsManagerProvider, leafletFavoriteProductsRepositoryProvider, trackingHelperProvider, storesRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model directly from dependencies already in hand, skipping the providers.
   * get goes through here, so the view-model constructor call exists in one place.
   */
  public static LeafletAggregatedProductsViewModel newInstance(RemoteConfig remoteConfig,
      RemoteTextRepository remoteTextRepository, LeafletRepository leafletRepository,
      LeafletFavoriteProductsManager leafletFavoriteProductsManager,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository,
      LeafletTrackingHelper trackingHelper, StoresRepository storesRepository,
      SavedStateHandle savedStateHandle) {
    return new LeafletAggregatedProductsViewModel(remoteConfig, remoteTextRepository, leafletRepository, leafletFavoriteProductsManager, leafletFavoriteProductsRepository, trackingHelper, storesRepository, savedStateHandle);
  }
}
