package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the currently selected province, or null if none is selected.
 */
class ProvinceFlow(private val upstream: Flow<SelectableTerritory<SchoolProvince>>) : Flow<SchoolProvince?> {
    /**
     * Collects the upstream's flow emissions and maps them in a new flow
     */
    override suspend fun collect(collector: FlowCollector<SchoolProvince?>) {
        // Each upstream emission yields exactly one value, with null for no selection. Upstream is
        // collected again for each collector of this flow.
        upstream.collect(ProvinceCollector(collector))
    }
}
