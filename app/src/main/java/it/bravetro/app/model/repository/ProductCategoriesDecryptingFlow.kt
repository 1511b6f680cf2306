/*
 * Maps each stored string from upstream to a product-categories response, or to null when the
 * string is null. With encrypted true, the string is first decrypted through the store's aesUtils
 * and then parsed as JSON; otherwise it is parsed directly.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductCategoriesGetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCategoriesDecryptingFlow(
    private val upstream: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : Flow<ProductCategoriesGetResponse?> {
    override suspend fun collect(
        collector: FlowCollector<ProductCategoriesGetResponse?>
    ) {
        upstream.collect {
            // Decrypt and parse exceptions are not caught here, so they end collection and reach
            // whoever collects this flow.
            collector.emit(it?.let { data ->
                if (encrypted) {
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(data),
                        ProductCategoriesGetResponse::class.java
                    )
                } else {
                    JsonMapperManager.MAPPER.readValue(data, ProductCategoriesGetResponse::class.java)
                }
            })
        }
    }
}
