/*
 * Builds the analytics string for a product from four pieces of cached configuration passed with
 * it to ProductDataTrackingBundle.
 */
package it.bravetro.app.view.leaflets.trackings

import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.tracking.bundle.ProductDataTrackingBundle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Restituisce la stringa dati analitici del prodotto
 */
suspend fun LeafletTrackingHelper.toAnalyticProductSuspend(
    product: Product
): String = coroutineScope {

    // Each async is awaited immediately, so the four cache reads run one after another rather than
    // concurrently.
    val response = async { cacheRepository.getLeafletConfigSuspend() }.await()

    // A null filter list becomes an empty list, and categories below are handled the same way.
    val filters = async { cacheRepository.getProductsFilterSuspend().productFilterList ?: listOf() }.await()

    val categories = async { cacheRepository.getProductCategoriesSuspend().categories ?: listOf() }.await()

    val config = async { cacheRepository.getConfigCategoryTranscodingSuspend() }.await()

    ProductDataTrackingBundle.fromProduct(
        product = product,
        leafletConfig = response,
        filterConfig = filters,
        categoriesConfig = categories,
        categoriesTranscoding = config
    ).toStringForProduct()
}
