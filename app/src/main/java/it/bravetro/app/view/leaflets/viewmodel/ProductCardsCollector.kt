/*
 * Turns each pair of leaflet detail and favorite info into a list of product cards and emits one
 * list downstream per upstream value. For the personalized carousel it keeps products at any
 * nesting depth whose EAN code is saved. Otherwise it keeps top-level products whose
 * mechanicalPromotion equals mechanicId.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.LeafletFavoriteProductLSFInfo
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.model.remote.data.Product
import it.bravetro.app.view.leaflets.state.LeafletProduct
import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector

class ProductCardsCollector constructor(
    private val downstream: FlowCollector<List<LeafletProduct>>,
    private val viewModel: LeafletMechanicsViewModel,
)
  : FlowCollector<Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>> {

  override suspend fun emit(value: Pair<LeafletDetailResponse, HashSet<LeafletFavoriteProductLSFInfo>>) {
    val (detail,anacanIds) = value
    // These four lookups run again on every emission, before any product is chosen.
    val initialConfig = viewModel.leafletRepository.getLeafletConfigSuspend()
    val categoryMapping = viewModel.leafletRepository.getConfigCategoryTranscodingSuspend()
    val labels = viewModel.remoteTextRepository.getLabelDictionarySuspend()
    val colors = viewModel.remoteConfig.get()
    val products = if (viewModel.mechanicId == "carousel_id_personalized_products") {
      // Keeps every product, nested aggregated ones included, whose EAN code is among the saved ones.
      val savedEans = viewModel.leafletRepository.getPersonalizedProductsEanCodesSuspend(
        leafletId = viewModel.leafletId,
        anacanId = viewModel.anacanId,
      )
      // Used as a queue: poll takes the head and addAll appends to the tail, so the walk is
      // breadth-first; [A(B,C), D] is visited as A, D, B, C.
      val pilePersonalizedProducts = LinkedList<Product>()
      pilePersonalizedProducts.addAll(detail.products ?: listOf())
      var nextInPile: Product?

      val allPersonalizedProducts: MutableList<Product> = mutableListOf()

      while (pilePersonalizedProducts.isNotEmpty()) {
        nextInPile = pilePersonalizedProducts.poll()
        if (nextInPile != null && savedEans.contains(nextInPile.eanCode)) {
          allPersonalizedProducts.add(nextInPile)
        }
        // Children are queued even when their parent's EAN code is not saved, so a match under an
        // unmatched parent still appears.
        if (nextInPile?.aggregatedProducts?.isNotEmpty() == true) {
          pilePersonalizedProducts.addAll(nextInPile.aggregatedProducts!!)
        }
      }
      allPersonalizedProducts.map { product -> with(viewModel) { product.toLeafletCard(colors, labels, initialConfig, categoryMapping, leafletFavoriteProductLSFInfoList = anacanIds) } }
    }
    else {
      // Only top-level products are checked here, and a null product list yields an empty card
      // list.
      val filteredProducts = detail.products
        ?.filter { product -> product.mechanicalPromotion == viewModel.mechanicId }
        ?.map { product ->
          with(viewModel) { product.toLeafletCard(colors, labels, initialConfig, categoryMapping, leafletFavoriteProductLSFInfoList = anacanIds) }
        }
        .orEmpty()
      filteredProducts
    }
    downstream.emit(products)
  }
}
