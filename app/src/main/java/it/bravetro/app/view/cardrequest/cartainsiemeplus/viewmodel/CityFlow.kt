package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.territory.Municipality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow intermedio che, per ogni SetInitialValueEvent, imposta la città
 * di residenza iniziale ed emette Unit
 */
class CityFlow(
    private val upstream: Flow<AddCardPlusStep2ViewModel.SetInitialValueEvent>,
    private val model: AddCardPlusStep2ViewModel,
    private val cityList: List<Municipality>
) : Flow<Unit> {
    /**
     * One Unit goes out for every upstream event, whether or not it is DoSet. Downstream therefore
     * ticks once per event.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect { event ->
            // Intercetta l'evento PRIMA di propagarlo
            if (event is AddCardPlusStep2ViewModel.SetInitialValueEvent.DoSet) {
                // find yields null when no municipality matches event.code, and that null is
                // passed on as the content.
                model.residenceCity.updateContent(
                    cityList.find { city ->
                        city.code == event.code
                    }
                )
                // The event is consumed only after the city has been updated.
                with(model) { model.setInitialCityEvent.consume() }
            }
            // Emette Unit al flow successivo
            collector.emit(Unit)
        }
    }
}
