/*
 * Receives each province-to-cities map and forwards only the cities of the configured province
 * downstream.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.FlowCollector

internal class MunicipalitiesFlowCollector(
    private val collector: FlowCollector<List<SchoolCity>>,
    private val province: SelectableTerritory<SchoolProvince>
) : FlowCollector<Map<SchoolProvince, List<SchoolCity>>> {
    /**
     * Every incoming map produces exactly one downstream emission.
     */
    override suspend fun emit(value: Map<SchoolProvince, List<SchoolCity>>) {
        // Precondition: province is Selected. A province absent from the map emits an empty list;
        // for example, a map holding only Milano, with Roma selected, emits an empty list.
        collector.emit(
            value[(province as SelectableTerritory.Selected<SchoolProvince>).selected] ?: emptyList()
        )
    }
}
