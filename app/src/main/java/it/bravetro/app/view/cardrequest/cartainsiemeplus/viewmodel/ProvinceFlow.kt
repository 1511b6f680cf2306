package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.model.remote.data.territory.Province
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow intermedio che, per ogni SetInitialValueEvent, imposta la provincia
 * di residenza iniziale ed emette Unit
 */
class ProvinceFlow(
    private val upstream: Flow<AddCardPlusStep2ViewModel.SetInitialValueEvent>,
    private val model: AddCardPlusStep2ViewModel,
    private val provinceList: List<Province>
) : Flow<Unit> {
    /**
     * One Unit goes out for every upstream event, whether or not it is DoSet. Downstream therefore
     * ticks once per event.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect { event ->
            // Intercetta l'evento PRIMA di propagarlo
            if (event is AddCardPlusStep2ViewModel.SetInitialValueEvent.DoSet) {
                // find yields null when no province matches event.code, and that null is passed on
                // as the content.
                model.residenceProvince.updateContent(
                    provinceList.find { province -> province.code == event.code }
                )
                // The event is consumed only after the province has been updated.
                with(model) { model.setInitialProvinceEvent.consume() }
            }
            // Emette Unit al flow successivo
            collector.emit(Unit)
        }
    }
}
