/*
 * Logs the throwable at debug level and emits null in its place, so collectors receive null
 * instead of the exception.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<ConfigCategoryTranscodingResponse?>.handleError(it: Throwable) {
    Timber.d(it)
    emit(null)
}
