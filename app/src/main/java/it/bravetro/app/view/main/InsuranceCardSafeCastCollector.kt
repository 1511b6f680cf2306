/*
 * Forwards the insurance card of each upstream HomeWidgetInfo, and null for a null value or a
 * value of any other type.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [InsuranceCardSafeCastFlow].
 */
class InsuranceCardSafeCastCollector(
    private val collector: FlowCollector<NewECommerce.HomeWidgetInfo.Card?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The safe cast turns a value of any other type into null instead of throwing.
        val card = (value as? NewECommerce.HomeWidgetInfo)?.insurance
        collector.emit(card)
    }
}
