/*
 * Turns each hint string into a search text field state with a fixed search icon, bound to the
 * view model's searchTextFieldState.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

import kotlinx.coroutines.flow.FlowCollector

internal class SchoolSearchTextFieldStateCollector(
    private val collector: FlowCollector<BravetroTextFieldStateImpl>,
    private val model: DonateSchoolVouchersSelectSchoolViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Only the hint varies between emissions. The icon is constant, and the state is read from
        // the view model at each emission.
        collector.emit(BravetroTextFieldState(
            hint = value,
            leftIconResId = R.drawable.ic_search_grey,
            state = model.searchTextFieldState
        ))
    }
}
