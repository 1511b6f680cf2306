/*
 * Wraps a province-list flow as a flow of selectable province options. Each upstream list is
 * reshaped by SchoolProvinceTerritoriesCollector only while a caller is collecting.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SchoolProvinceTerritoriesFlow(
    private val flow: Flow<List<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>
): Flow<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>> {
    override suspend fun collect(collector: FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>>) {
        // Every collect call starts a fresh upstream collection with its own adapter.
        flow.collect(SchoolProvinceTerritoriesCollector(collector))
    }
}
