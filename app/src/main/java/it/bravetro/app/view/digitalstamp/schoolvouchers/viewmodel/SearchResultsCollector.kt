/*
 * SearchResultsFlow installs this collector for each collection, turning every upstream list into
 * entries ready for display.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchResultEntry

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [List][kotlin.collections.List] of [SchoolVouchersSchool] into a sorted [SchoolSearchResultEntry]'s list.
 */
class SearchResultsCollector<T>(private val collector: FlowCollector<List<SchoolSearchResultEntry>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Schools without itemCode are dropped, and the first school for each code is kept. For
        // example, [A(code 1), B(no code), C(code 1)] gives only A's entry, with a missing name or
        // address shown as "". An empty list emits an empty list.
        collector.emit(
            (value as List<SchoolVouchersSchool>)
                .mapNotNull { schoolVouchersSchool ->
                    schoolVouchersSchool.itemCode?.let { id ->
                        SchoolSearchResultEntry(
                            id,
                            schoolVouchersSchool.itemName ?: "",
                            schoolVouchersSchool.address ?: ""
                        )
                    }
                }.distinctBy { it.id }.sortedWith(SchoolNameComparator())
        )
    }
}
