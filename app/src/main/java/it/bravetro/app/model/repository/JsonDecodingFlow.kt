/*
 * Wraps a string flow so that collecting it decodes each string through JsonDecodingCollector;
 * nothing runs until collect is called, and each collection collects source again.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingFlow(
    private val source: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(JsonDecodingCollector<Any?>(collector, encrypted, store))
    }
}
