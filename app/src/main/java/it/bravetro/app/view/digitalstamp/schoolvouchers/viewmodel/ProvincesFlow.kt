/*
 * Narrows a flow of region-to-provinces maps to the province list of one region. Nothing runs
 * until collect is called, and each collection wraps the downstream collector in a
 * ProvincesFlowCollector, so every map from upstream yields exactly one list.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProvincesFlow(
    private val flow: Flow<Map<SchoolRegion, List<SchoolProvince>>>,
    private val region: SelectableTerritory<SchoolRegion>
) : Flow<List<SchoolProvince>> {

    override suspend fun collect(collector: FlowCollector<List<SchoolProvince>>) {
        // The upstream flow is collected again for each collector, so each collector gets its own
        // lookups.
        flow.collect(ProvincesFlowCollector(collector, region))
    }

}
