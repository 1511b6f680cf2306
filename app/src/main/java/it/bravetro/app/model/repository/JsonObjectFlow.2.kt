package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
class JsonObjectFlow(
    private val flow: Flow<String?>,
    private val encrypted: Boolean,
    private val dataStore: BravetroDataStore
) : Flow<@JvmSuppressWildcards User?> {

    /**
     * Each upstream string gives one User or null, and the encrypted flag applies to every value.
     */
    override suspend fun collect(collector: FlowCollector<User?>) {
        flow.collect(JsonObjectCollector(collector, encrypted, dataStore))
    }
}
