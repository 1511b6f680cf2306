/*
 * Lets a product-list flow collector answer a failure by emitting one empty list.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.view.leaflets.state.LeafletProduct
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<LeafletProduct>>.emitEmptyProducts(e: Throwable) {
    emit(emptyList())
}
