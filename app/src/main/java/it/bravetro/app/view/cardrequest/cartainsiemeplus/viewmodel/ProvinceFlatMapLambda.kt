/*
 * For each upstream province list, picks the flow whose values go to the collector. An empty list
 * yields one Unit; otherwise a ProvinceFlow over model.setInitialProvinceEvent with that list.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * FlatMap lambda for province list flow.
 */
class ProvinceFlatMapLambda(
    private val model: AddCardPlusStep2ViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast checks only that the value is a List, so a non-list value throws
        // ClassCastException here.
        val provinces = value as List<Province>
        val flowToUse: Flow<Any?> = if (provinces.isEmpty()) {
            flowOf(Unit)
        } else {
            ProvinceFlow(
                upstream = model.setInitialProvinceEvent,
                model = model,
                provinceList = provinces
            )
        }
        collector.emitAll(flowToUse)
    }
}
