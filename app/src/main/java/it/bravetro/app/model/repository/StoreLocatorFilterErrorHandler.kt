package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs the error and emits null in place of the store locator filters.
 */
internal class StoreLocatorFilterErrorHandler {
    /**
     * Swallows the failure, so collectors get one null value instead of an exception.
     */
    suspend operator fun FlowCollector<StoreLocatorFilterResponse?>.invoke(e: Throwable) {
        Timber.d(e)
        emit(null)
    }
}
