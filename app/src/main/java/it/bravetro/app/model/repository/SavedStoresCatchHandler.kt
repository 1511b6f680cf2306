/*
 * Replaces a failed stream of saved stores with one empty list; the error itself is dropped
 * without logging.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.SavedStores

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class SavedStoresCatchHandler {

    suspend operator fun invoke(collector: FlowCollector<List<SavedStores>>, e: Throwable) {
        collector.emit(emptyList())
    }
}
