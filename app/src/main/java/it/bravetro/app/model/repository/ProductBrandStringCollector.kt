/*
 * Decodes each stored string into a ProductBrandResponse with the shared JSON mapper and passes it
 * on, decrypting it first through the store's aesUtils when encrypted is true.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductBrandResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProductBrandStringCollector(
  private val collector: FlowCollector<(ProductBrandResponse?)>,
  private val encrypted: Boolean,
  private val store: BravetroDataStore
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    collector.emit(
        if (value == null) {
          null
        } else {
          if (encrypted) {
            JsonMapperManager.MAPPER.readValue<ProductBrandResponse>(
                store.aesUtils.decryptUnsafe(value),
                ProductBrandResponse::class.java
            )
          } else {
            JsonMapperManager.MAPPER.readValue<ProductBrandResponse>(value, ProductBrandResponse::class.java)
          }
        }
    )
  }
}
