/*
 * Adapts a flow of stored strings into a flow of LeafletConfigResponse values. Each collection
 * creates a fresh LeafletConfigCollector, which parses every emitted string and decrypts it first
 * when encrypted is true.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Specialized flow for local leaflet config.
 */
class LeafletConfigFlow(
    private val flow: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<LeafletConfigResponse?> {

    override suspend fun collect(collector: FlowCollector<LeafletConfigResponse?>) {
        flow.collect(LeafletConfigCollector(collector, encrypted, store))
    }
}
