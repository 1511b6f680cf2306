/*
 * Adapts each emitted province list into selectable options: every province is wrapped as
 * Selected, and a single NotSelected entry leads the list. The result goes straight to the wrapped
 * collector.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

import kotlinx.coroutines.flow.FlowCollector

internal class SchoolProvinceTerritoriesCollector(
    private val collector: FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>>>
): FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>> {
    override suspend fun emit(value: List<DonateSchoolVouchersSelectSchoolUIState.SchoolProvince>) {
        collector.emit(when {
            // No provinces means no options at all, not even NotSelected; otherwise three
            // provinces give four entries, with NotSelected first.
            value.isEmpty() -> emptyList()
            else -> listOf(
                DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.NotSelected
            ) + value.map {
                DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.Selected(it)
            }
        })
    }
}
