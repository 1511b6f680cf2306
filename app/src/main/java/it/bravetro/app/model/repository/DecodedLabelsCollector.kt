/*
 * Turns each stored string from the upstream flow into a LabelsResponse, decrypting it first when
 * encrypted is set, and forwards null for a null string.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class DecodedLabelsCollector(
    private val downstream: FlowCollector<LabelsResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val labels = value
            ?.let { stringValue ->
                if (encrypted) {
                    // Decryption and parse exceptions are not caught here; they propagate to the
                    // collecting flow, where CachedLabelsCollector's catch maps them to null.
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(stringValue),
                        LabelsResponse::class.java
                    )
                } else {
                    JsonMapperManager.MAPPER.readValue(stringValue, LabelsResponse::class.java)
                }
            }

        // Emits once per upstream value, so null items stay in step with the source.
        downstream.emit(value = labels)
    }
}
