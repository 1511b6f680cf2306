/*
 * Maps a flow of hint strings to text field states, passing the view model along so that each
 * state is tied to its field state.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SchoolSearchTextFieldStateFlow(
    private val flow: Flow<String>,
    private val model: DonateSchoolVouchersSelectSchoolViewModel
): Flow<BravetroTextFieldStateImpl> {
    override suspend fun collect(collector: FlowCollector<BravetroTextFieldStateImpl>) {
        // The upstream is collected anew for each collector, each time through a fresh adapter.
        flow.collect(SchoolSearchTextFieldStateCollector(collector, model))
    }
}
