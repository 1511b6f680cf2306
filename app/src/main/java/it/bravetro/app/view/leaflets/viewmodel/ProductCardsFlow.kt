/*
 * A flow of product card lists, built from upstream pairs of leaflet detail and favorite info; a
 * ProductCardsCollector turns each pair into cards.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductCardsFlow  constructor(
    private val upstream: Flow<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>>,
    private val viewModel: LeafletMechanicsViewModel,
  )
  : Flow<List<LeafletProduct>> {

  override suspend fun collect(collector: FlowCollector<List<LeafletProduct>>) {
    // Suspends until upstream completes, and emits one list for each upstream value.
    upstream.collect(ProductCardsCollector(collector, viewModel))
  }
}
