package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.model.remote.data.SchoolVouchersSchool
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchResultEntry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a [List][kotlin.collections.List] of [SchoolVouchersSchool] into a sorted [SchoolSearchResultEntry]'s list.
 */
class SearchResultsFlow(private val upstream: Flow<List<SchoolVouchersSchool>>) : Flow<List<SchoolSearchResultEntry>> {
    /**
     * Collects the upstream's flow emissions and maps them in a new flow
     */
    override suspend fun collect(collector: FlowCollector<List<SchoolSearchResultEntry>>) {
        // Every upstream list yields one mapped list, so an empty list emits an empty list rather
        // than being skipped.
        upstream.collect(SearchResultsCollector(collector))
    }
}
