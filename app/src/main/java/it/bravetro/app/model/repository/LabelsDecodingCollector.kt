/*
 * Reads each incoming string into a LabelsResponse with JsonMapperManager.MAPPER and emits it
 * downstream, decrypting it first via the store's aesUtils when encrypted is set; a null string is
 * emitted as null, and a parse failure propagates out of emit.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.FlowCollector

class LabelsDecodingCollector<T>(
    private val downstream: FlowCollector<LabelsResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value?.let {
            if (encrypted) {
                JsonMapperManager.MAPPER.readValue(store.aesUtils.decryptUnsafe(it), LabelsResponse::class.java)
            } else {
                JsonMapperManager.MAPPER.readValue(it, LabelsResponse::class.java)
            }
        })
    }
}
