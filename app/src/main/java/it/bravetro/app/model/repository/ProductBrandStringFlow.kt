/*
 * Turns a flow of nullable strings into a flow of nullable ProductBrandResponse values by passing
 * every source value to a ProductBrandStringCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.ProductBrandResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductBrandStringFlow(
  private val flow: Flow<String?>,
  private val encrypted: Boolean,
  private val store: BravetroDataStore
) : Flow<ProductBrandResponse?> {
  /**
   * Each collection builds a new collector over the source flow, so separate collections share no
   * state.
   */
  override suspend fun collect(collector: FlowCollector<(ProductBrandResponse?)>) =
      flow.collect(
          ProductBrandStringCollector(
              collector = collector,
              encrypted = encrypted,
              store = store
          )
      )
}
