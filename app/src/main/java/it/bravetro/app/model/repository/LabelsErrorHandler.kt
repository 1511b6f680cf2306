package it.bravetro.app.model.repository

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Logs the failure and emits null in place of the labels.
internal suspend fun <T> FlowCollector<T?>.handleLabelsError(e: Throwable) {
    // Logged at debug level only.
    Timber.d(e)
    // Null stands for missing labels, so the flow keeps going.
    emit(value = null)
}
