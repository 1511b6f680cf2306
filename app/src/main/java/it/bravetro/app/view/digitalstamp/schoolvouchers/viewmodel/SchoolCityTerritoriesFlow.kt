/*
 * Exposes a city-list flow as a flow of selectable city options. Nothing runs until collect is
 * called, and then SchoolCityTerritoriesCollector converts each upstream list as it arrives.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SchoolCityTerritoriesFlow(
    private val flow: Flow<List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>
): Flow<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>> {
    override suspend fun collect(collector: FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>>) {
        // Each collect call builds its own adapter and starts its own upstream collection.
        flow.collect(SchoolCityTerritoriesCollector(collector))
    }
}
