/*
 * Decodes each string it receives into an Any with JsonMapperManager.MAPPER and emits the result
 * downstream, decrypting it first through the store's aesUtils when encrypted is set; a null
 * string is emitted as null without parsing.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value?.let {
            if (encrypted) {
                JsonMapperManager.MAPPER.readValue(store.aesUtils.decryptUnsafe(it), Any::class.java)
            } else {
                JsonMapperManager.MAPPER.readValue(it, Any::class.java)
            }
        })
    }
}
