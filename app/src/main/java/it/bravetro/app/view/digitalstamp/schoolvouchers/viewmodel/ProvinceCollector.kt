/*
 * ProvinceFlow installs this collector for each collection: each upstream SelectableTerritory is
 * forwarded to the wrapped collector as its selected province, or null.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

import kotlinx.coroutines.flow.FlowCollector

class ProvinceCollector<T>(private val collector: FlowCollector<SchoolProvince?>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The star projection moves the real check onto the selected value: null passes through,
        // and a selection that is not a SchoolProvince throws ClassCastException.
        collector.emit((value as SelectableTerritory<*>).let { it.selectedOrNull as SchoolProvince? })
    }
}
