package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that gets a value from data store and converts it to the right object
 */
internal class ConfigStringFlow(
    private val flow: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<ConfigCategoryTranscodingResponse?> {
    /**
     * Every collect wraps the upstream in a new collector, so each stored string is decoded as it
     * arrives and null stays null.
     */
    override suspend fun collect(collector: FlowCollector<ConfigCategoryTranscodingResponse?>) = flow.collect(ConfigStringCollector(collector, encrypted, store))

}
