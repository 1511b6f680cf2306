/*
 * Forwards the insurance card of each upstream HomeWidgetInfo, or null for a null value.
 */
package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [InsuranceCardFlow].
 */
class InsuranceCardCollector(
    private val collector: FlowCollector<NewECommerce.HomeWidgetInfo.Card?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The nullable cast lets null through but throws for a value of any other type.
        val card = (value as NewECommerce.HomeWidgetInfo?)?.insurance
        collector.emit(card)
    }
}
