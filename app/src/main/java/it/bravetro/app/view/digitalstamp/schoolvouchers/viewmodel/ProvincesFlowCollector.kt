/*
 * Turns each emitted region-to-provinces map into the province list of the chosen region and
 * passes it on to the wrapped collector. It is built by ProvincesFlow, once per collection.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.FlowCollector

internal class ProvincesFlowCollector(
    private val collector: FlowCollector<List<SchoolProvince>>,
    private val region: SelectableTerritory<SchoolRegion>
) : FlowCollector<Map<SchoolRegion, List<SchoolProvince>>> {

    override suspend fun emit(value: Map<SchoolRegion, List<SchoolProvince>>) {
        // region must be SelectableTerritory.Selected, or the cast throws on the first map. A
        // region missing from the map emits an empty list, not null.
        collector.emit(value[(region as SelectableTerritory.Selected<SchoolRegion>).selected] ?: emptyList())
    }

}
