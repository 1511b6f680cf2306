/*
 * Wraps a nullable id flow so that collectors receive only non-null ids, with null values handled
 * by AnacanIdCollector.
 */
package it.bravetro.app.view.favoriteProducts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnacanIdFlow(
    private val flow: Flow<String?>,
    private val viewModel: FavoriteProductsViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(AnacanIdCollector(collector, viewModel))
    }
}
