/*
 * Turns a flow of stored strings into a flow of parsed JSON values by collecting the upstream
 * through a JsonObjectCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JsonObjectFlow(
    private val upstream: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(JsonObjectCollector(collector, encrypted, store))
    }
}
