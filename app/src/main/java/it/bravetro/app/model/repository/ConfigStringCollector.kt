/*
 * Converts each stored string into a ConfigCategoryTranscodingResponse for the wrapped collector.
 * When encrypted is set, the text is first decrypted through the store's AES helper, and the
 * result is then parsed as JSON with the shared mapper.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.config.ConfigCategoryTranscodingResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reads strings from data store and converts them to ConfigCategoryTranscodingResponse objects
 */
internal class ConfigStringCollector<T>(
    private val collector: FlowCollector<ConfigCategoryTranscodingResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value is forwarded as null without parsing, while a JSON parse failure propagates
        // to whoever collects the flow.
        collector.emit(
            (value as String?)?.let {
                if (encrypted)
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(
                            it
                        ), ConfigCategoryTranscodingResponse::class.java
                    )
                else
                    JsonMapperManager.MAPPER.readValue(it, ConfigCategoryTranscodingResponse::class.java)
            }
        )
    }
}
