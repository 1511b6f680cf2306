/*
 * CityFlow installs this collector for each collection, so each upstream SelectableTerritory is
 * reduced to its selected city, or null, before being passed on.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.FlowCollector

class CityCollector<T>(private val collector: FlowCollector<SchoolCity?>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The type argument is erased, so at runtime only the SelectableTerritory class itself is
        // checked.
        collector.emit((value as SelectableTerritory<SchoolCity>).let { it.selectedOrNull })
    }
}
