/*
 * Turns the current province choice into a stream of municipality lists and forwards it into the
 * receiving collector, so a flow builder can call this each time the province changes. It reads
 * the province-to-cities source from the view model and runs the view model's manageLoading step
 * on the resulting flow.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// No municipalities are offered until a province has been selected
internal suspend fun FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>.emitSelectedSchoolMunicipalities(
    territory: DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>,
    model: DonateSchoolVouchersSelectSchoolViewModel
) {
    // The when covers both territory cases. with(model) brings the view model's members into scope
    // so manageLoading can be called on the MunicipalitiesFlow.
    val flow: Flow<List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>> = when (territory) {
        is DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.NotSelected ->
            flowOf(emptyList())

        is DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.Selected ->
            with(model) { MunicipalitiesFlow(
                flow = model.citiesByProvinceFlow,
                province = territory
            ).manageLoading() }
    }
    // emitAll suspends until the chosen flow completes, so for NotSelected the caller receives one
    // empty list and this call returns right away.
    emitAll(flow)
}
