package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handler that logs the error and emits null instead of failing the flow
 */
internal class ProductsFilterErrorHandler {
    /**
     * The error is logged at debug level, and downstream receives null in its place.
     */
    suspend operator fun invoke(collector: FlowCollector<ProductsFilterGetResponse?>, e: Throwable) {
        Timber.d(e)
        collector.emit(null)
    }
}
