/*
 * Logs the throwable at debug level and emits null in place of a product-categories value.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<ProductCategoriesGetResponse?>.handleProductCategoriesError(e: Throwable) {
    Timber.d(e)
    emit(null)
}
