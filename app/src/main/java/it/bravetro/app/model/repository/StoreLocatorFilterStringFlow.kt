/*
 * Maps a flow of stored strings to store locator filter responses by collecting it through
 * StoreLocatorFilterStringCollector, which decodes each item and decrypts it when needed.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.StoreLocatorFilterResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StoreLocatorFilterStringFlow(
  private val flow: Flow<String?>,
  private val encrypted: Boolean,
  private val store: BravetroDataStore
) : Flow<StoreLocatorFilterResponse?> {
  /**
   * Nothing is caught here, so decoding exceptions reach the caller of collect.
   */
  override suspend fun collect(collector: FlowCollector<(StoreLocatorFilterResponse?)>) =
      flow.collect(
          StoreLocatorFilterStringCollector(
              collector = collector,
              encrypted = encrypted,
              store = store
          )
      )
}
