/*
 * Adapts a stream of city lists into selectable options by wrapping each city as Selected and
 * putting a single NotSelected entry first, then passing the result to the wrapped collector.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState

import kotlinx.coroutines.flow.FlowCollector

internal class SchoolCityTerritoriesCollector(
    private val collector: FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>>>
): FlowCollector<List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>> {
    override suspend fun emit(value: List<DonateSchoolVouchersSelectSchoolUIState.SchoolCity>) {
        collector.emit(when {
            // An empty list stays empty, with no NotSelected entry; otherwise [a, b] becomes
            // [NotSelected, Selected(a), Selected(b)].
            value.isEmpty() -> emptyList()
            else -> listOf(
                DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.NotSelected
            ) + value.map {
                DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory.Selected(it)
            }
        })
    }
}
