package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the currently selected city, or null if none is selected.
 */
class CityFlow(private val upstream: Flow<SelectableTerritory<SchoolCity>>) : Flow<SchoolCity?> {
    /**
     * Collects the upstream's flow emissions and maps them in a new flow
     */
    override suspend fun collect(collector: FlowCollector<SchoolCity?>) {
        // Each upstream emission, including one with nothing selected, yields exactly one value;
        // no filtering or deduplication happens here.
        upstream.collect(CityCollector(collector))
    }
}
