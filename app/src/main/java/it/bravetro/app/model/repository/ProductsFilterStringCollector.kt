/*
 * Maps each string from the data store to a ProductsFilterGetResponse and emits it downstream. The
 * encrypted flag decides whether the text is decrypted with the store's AES helper before the
 * shared JSON mapper reads it.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductsFilterGetResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reads strings from data store and converts them to ProductsFilterGetResponse objects
 */
internal class ProductsFilterStringCollector<T>(
    private val collector: FlowCollector<ProductsFilterGetResponse?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null input yields null output, while a non-String value fails the cast and malformed
        // JSON makes the mapper throw, ending collection.
        collector.emit(
            (value as String?)?.let {
                if (encrypted)
                    JsonMapperManager.MAPPER.readValue(
                        store.aesUtils.decryptUnsafe(
                            it
                        ), ProductsFilterGetResponse::class.java
                    )
                else
                    JsonMapperManager.MAPPER.readValue(it, ProductsFilterGetResponse::class.java)
            }
        )
    }
}
