/*
 * Creates LeafletTrackingHelper for Dagger from six providers: a CoroutineScope for analytics plus
 * the leaflet, cache, stores, remote text and leaflet favorite products repositories. The
 * providers are stored at construction and resolved only in get. get passes the six values, in
 * order, to newInstance and from there to the helper constructor. Each get builds a new helper.
 */
package it.bravetro.app.view.leaflets.trackings;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.LeafletRepository;
import it.bravetro.app.model.repository.RemoteTextRepository;
import it.bravetro.app.model.repository.StoresRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LeafletTrackingHelper_Factory implements Factory<LeafletTrackingHelper> {
  /**
   * The scope is supplied like any other dependency; which scope arrives is decided by the
   * component's binding, not here.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<LeafletRepository> leafletRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<RemoteTextRepository> remoteTextRepositoryProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  public LeafletTrackingHelper_Factory(Provider<CoroutineScope> analyticsScopeProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.leafletRepositoryProvider = leafletRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.remoteTextRepositoryProvider = remoteTextRepositoryProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
  }

  @Override
  public LeafletTrackingHelper get() {
    // All six providers are resolved on every call, left to right. A failure in one stops the
    // rest, and no helper is created.
    return newInstance(analyticsScopeProvider.get(), leafletRepositoryProvider.get(), cacheRepositoryProvider.get(), storesRepositoryProvider.get(), remoteTextRepositoryProvider.get(), leafletFavoriteProductsRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor, so each call makes a new factory. The dependency-free
   * factories in this document, by contrast, return one shared instance.
   */
  public static LeafletTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<LeafletRepository> leafletRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<RemoteTextRepository> remoteTextRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    return new LeafletTrackingHelper_Factory(analyticsScopeProvider, leafletRepositoryProvider, cacheRepositoryProvider, storesRepositoryProvider, remoteTextRepositoryProvider, leafletFavoriteProductsRepositoryProvider);
  }

  /**
   * Passes the scope and the five repositories straight through to the helper constructor in the
   * declared order.
   */
  public static LeafletTrackingHelper newInstance(CoroutineScope analyticsScope,
      LeafletRepository leafletRepository, CacheRepository cacheRepository,
      StoresRepository storesRepository, RemoteTextRepository remoteTextRepository,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository) {
    return new LeafletTrackingHelper(analyticsScope, leafletRepository, cacheRepository, storesRepository, remoteTextRepository, leafletFavoriteProductsRepository);
  }
}
