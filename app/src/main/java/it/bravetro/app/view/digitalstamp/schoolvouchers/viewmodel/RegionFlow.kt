package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the currently selected region, or null if none is selected.
 */
class RegionFlow(private val upstream: Flow<SelectableTerritory<SchoolRegion>>) : Flow<SchoolRegion?> {
    /**
     * Collects the upstream's flow emissions and maps them in a new flow
     */
    override suspend fun collect(collector: FlowCollector<SchoolRegion?>) {
        // Each upstream emission maps to exactly one value here, so repeats pass through
        // unfiltered; a territory with no selection emits null.
        upstream.collect(RegionCollector(collector))
    }
}
