package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow transform that maps each HomeWidgetInfo to one of its widget cards.
 */
class InsuranceCardSafeCastFlow(private val flow: Flow<Any?>) :
    Flow<NewECommerce.HomeWidgetInfo.Card?> {
    override suspend fun collect(collector: FlowCollector<NewECommerce.HomeWidgetInfo.Card?>) {
        // Each collection re-collects the upstream flow through a fresh collector, so nothing is
        // shared between collectors.
        flow.collect(InsuranceCardSafeCastCollector(collector))
    }
}
