package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.territory.Municipality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * FlatMap lambda for city list flow.
 */
class CityFlatMapLambda(
    private val model: AddCardPlusStep2ViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Unchecked cast: a non-list value throws ClassCastException, so upstream must emit
        // List<Municipality>.
        val cities = value as List<Municipality>
        val flowToUse: Flow<Any?> = if (cities.isEmpty()) {
            // An empty list emits a single Unit instead of waiting on setInitialCityEvent.
            flowOf(Unit)
        } else {
            CityFlow(
                upstream = model.setInitialCityEvent,
                model = model,
                cityList = cities
            )
        }
        collector.emitAll(flowToUse)
    }
}
