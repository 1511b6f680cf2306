/*
 * Decodes each nullable string from the upstream flow into a LabelsResponse with the shared JSON
 * mapper. When encrypted is true, the string goes through the store's AES decryption first.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsCollector(
    private val downstream: FlowCollector<LabelsResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null input skips parsing and becomes a null output rather than an error.
        val labels = value
            ?.let { stringValue ->
                if (encrypted) {
                    // Decryption must come before parsing because the mapper reads plain JSON
                    // text; an exception from either call propagates to the collector of the flow.
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(stringValue),
                        LabelsResponse::class.java
                    )
                } else {
                    JsonMapperManager.MAPPER.readValue(stringValue, LabelsResponse::class.java)
                }
            }

        downstream.emit(value = labels)
    }
}
