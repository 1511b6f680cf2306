/*
 * Decodes each stored string into a StoreLocatorFilterResponse and forwards it downstream, in the
 * same steps as the brand string collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import kotlinx.coroutines.flow.FlowCollector

internal class StoreLocatorFilterStringCollector(
  private val collector: FlowCollector<(StoreLocatorFilterResponse?)>,
  private val encrypted: Boolean,
  private val store: BravetroDataStore
) : FlowCollector<String?> {
  override suspend fun emit(value: String?) {
    collector.emit(
        if (value == null) {
          null
        } else {
          // When encrypted is true, the store's aesUtils decrypts the string before parsing;
          // otherwise it is parsed as JSON directly, and parse errors propagate out of emit.
          if (encrypted) {
            JsonMapperManager.MAPPER.readValue<StoreLocatorFilterResponse>(
                store.aesUtils.decryptUnsafe(value),
                StoreLocatorFilterResponse::class.java
            )
          } else {
            JsonMapperManager.MAPPER.readValue<StoreLocatorFilterResponse>(value,
                StoreLocatorFilterResponse::class.java)
          }
        }
    )
  }
}
