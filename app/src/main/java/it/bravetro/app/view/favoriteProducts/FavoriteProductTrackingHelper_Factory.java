/*
 * Builds FavoriteProductTrackingHelper objects for dependency injection from four providers: a
 * coroutine scope and three repositories. The providers are stored at construction and only asked
 * for values when get() runs, so each get() call resolves all four dependencies anew and passes
 * them positionally to the helper's constructor through newInstance.
 */
package it.bravetro.app.view.favoriteProducts;

import dagger.internal.Factory;

import it.bravetro.app.model.repository.CacheRepository;
import it.bravetro.app.model.repository.LeafletFavoriteProductsRepository;
import it.bravetro.app.model.repository.StoresRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteProductTrackingHelper_Factory implements Factory<FavoriteProductTrackingHelper> {
  /**
   * Provider fields are held without null checks; a null one only surfaces as a
   * NullPointerException when get() calls it.
   */
  private final Provider<CoroutineScope> analyticsScopeProvider;

  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<CacheRepository> cacheRepositoryProvider;

  private final Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider;

  public FavoriteProductTrackingHelper_Factory(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.leafletFavoriteProductsRepositoryProvider = leafletFavoriteProductsRepositoryProvider;
  }

  @Override
  public FavoriteProductTrackingHelper get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order;
    // whether the objects are fresh or shared depends on how each provider was bound.
    return newInstance(analyticsScopeProvider.get(), storesRepositoryProvider.get(), cacheRepositoryProvider.get(), leafletFavoriteProductsRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static FavoriteProductTrackingHelper_Factory create(
      Provider<CoroutineScope> analyticsScopeProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<CacheRepository> cacheRepositoryProvider,
      Provider<LeafletFavoriteProductsRepository> leafletFavoriteProductsRepositoryProvider) {
    return new FavoriteProductTrackingHelper_Factory(analyticsScopeProvider, storesRepositoryProvider, cacheRepositoryProvider, leafletFavoriteProductsRepositoryProvider);
  }

  public static FavoriteProductTrackingHelper newInstance(CoroutineScope analyticsScope,
      StoresRepository storesRepository, CacheRepository cacheRepository,
      LeafletFavoriteProductsRepository leafletFavoriteProductsRepository) {
    return new FavoriteProductTrackingHelper(analyticsScope, storesRepository, cacheRepository, leafletFavoriteProductsRepository);
  }
}
