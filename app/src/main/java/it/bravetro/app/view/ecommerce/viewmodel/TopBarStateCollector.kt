/*
 * Builds a top bar state from each emitted title string. It always pairs the title with one
 * right-side action, which uses the grey info icon and the id TOOLBAR_ACTION_ID_INFO.
 */
package it.bravetro.app.view.ecommerce.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState

import kotlinx.coroutines.flow.FlowCollector

class TopBarStateCollector(private val downstream: FlowCollector<BravetroTopBarState>) : FlowCollector<String> {

    /**
     * The action id is a plain string literal, so any handler that tells toolbar actions apart by
     * id must match this exact text.
     */
    override suspend fun emit(
        value: String
    ) = downstream.emit(
        value = BravetroTopBarState(
            title = value,
            rightActions = listOf(
                BravetroTopBarIconAction(
                    id = "TOOLBAR_ACTION_ID_INFO",
                    iconResId = R.drawable.ic_info_grey,
                ),
            ),
        ),
    )
}
