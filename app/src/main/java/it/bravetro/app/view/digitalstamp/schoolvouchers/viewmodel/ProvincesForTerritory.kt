/*
 * Streams the province list for a region choice into a caller's collector, picking a source flow
 * by whether a region is selected and forwarding every list it yields.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Written as a view model extension so it can read provincesByRegionFlow; a selected region's
 * stream also passes through manageLoading.
 */
internal suspend fun DonateSchoolVouchersSelectSchoolViewModel.provincesForTerritory(
    collector: FlowCollector<List<SchoolProvince>>,
    region: SelectableTerritory<SchoolRegion>
) {

    // NotSelected emits a single empty list without touching provincesByRegionFlow. Only Selected
    // reaches ProvincesFlow, whose cast depends on it.
    val flow = when (region) {

        is SelectableTerritory.NotSelected -> flowOf(emptyList())

        is SelectableTerritory.Selected -> ProvincesFlow(provincesByRegionFlow, region).manageLoading()

    }

    // emitAll collects the chosen flow, so this call returns only after that flow completes.
    collector.emitAll(flow)

}
