/*
 * Turns each Unit signal into a Triple of the pair's two strings and the current filtered-product
 * count as text.
 */
package it.bravetro.app.view.leaflets.helper

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class TrackingFilterStateCollector(
    private val collector: FlowCollector<Triple<String, String, String>>,
    private val pair: Pair<String, String>,
    private val helper: LeafletFilterViewModelHelper
) : FlowCollector<Unit> {
    /**
     * The count is read again on every signal through first(), so 12 matching products at that
     * moment gives "12".
     */
    override suspend fun emit(value: Unit) {
        collector.emit(
            Triple(
                pair.first,
                pair.second,
                helper.productsWithAppliedFilterFlow
                    .first()
                    .size
                    .toString()
            )

        )
    }
}
