/*
 * Narrows a stream of province-to-cities maps to the city list of one chosen province, handing
 * each emission to MunicipalitiesFlowCollector.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The province is fixed at construction, so a different choice needs a new instance. It must be
 * Selected for the collector's cast to hold.
 */
internal class MunicipalitiesFlow constructor(
    private val flow: Flow<Map<SchoolProvince, List<SchoolCity>>>,
    private val province: SelectableTerritory<SchoolProvince>
) : Flow<List<SchoolCity>> {
    override suspend fun collect(collector: FlowCollector<List<SchoolCity>>) {
        // Each collect starts a new collection of the source flow.
        flow.collect(MunicipalitiesFlowCollector(collector, province))
    }
}
