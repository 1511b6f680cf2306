package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs the failure and emits null in place of the decoded labels.
internal suspend fun <T> FlowCollector<T?>.handleDecodedLabelsError(e: Throwable) {
    // Logged at debug level only.
    Timber.d(e)
    // Null makes the caller take its fallback path.
    emit(value = null)
}
