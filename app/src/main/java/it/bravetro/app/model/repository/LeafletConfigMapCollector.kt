/*
 * Turns each stored string from upstream into a LeafletConfigResponse with the shared JSON mapper.
 * When encrypted is true, the string is decrypted through the store's aesUtils before parsing. The
 * result goes to the wrapped collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LeafletConfigResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Specialized collector for local leaflet config flow.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class LeafletConfigMapCollector(
    private val collector: FlowCollector<LeafletConfigResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collector.emit(
            value?.let {
                if (encrypted) {
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(it),
                        LeafletConfigResponse::class.java
                    )
                } else {
                    JsonMapperManager.MAPPER.readValue(
                        it,
                        LeafletConfigResponse::class.java
                    )
                }
            }
        )
    }
}
