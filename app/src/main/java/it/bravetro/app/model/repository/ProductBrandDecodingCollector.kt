/*
 * Reads each incoming string into a ProductBrandResponse with JsonMapperManager.MAPPER and emits
 * it downstream, decrypting it first through the store's aesUtils when encrypted is set; a null
 * string is emitted as null, and a decryption or parse failure propagates out of emit.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductBrandResponse
import kotlinx.coroutines.flow.FlowCollector

class ProductBrandDecodingCollector<T>(
    private val downstream: FlowCollector<ProductBrandResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value?.let {
            if (encrypted) {
                JsonMapperManager.MAPPER.readValue(store.aesUtils.decryptUnsafe(it), ProductBrandResponse::class.java)
            } else {
                JsonMapperManager.MAPPER.readValue(it, ProductBrandResponse::class.java)
            }
        })
    }
}
