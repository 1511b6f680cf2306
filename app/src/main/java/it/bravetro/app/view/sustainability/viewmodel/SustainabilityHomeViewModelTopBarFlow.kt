/*
 * Turns each dictionary value into the sustainability screen's top bar state, with a title looked
 * up by key and one info icon action on the right. Every dictionary emission produces a fresh
 * state, so an updated dictionary updates the title.
 */
package it.bravetro.app.view.sustainability.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SustainabilityHomeViewModelTopBarFlow(
    private val flow: Flow<DictionaryWrapper>
) : Flow<BravetroTopBarState> {
    public override suspend fun collect(collector: FlowCollector<BravetroTopBarState>) {
        // The action id and icon are fixed, so only the title can differ between emitted states.
        flow.collect { value ->
            val result = BravetroTopBarState(
                title = value.get("mobileapp_label_sustainability_section_label"),
                rightActions = listOf(
                    BravetroTopBarIconAction(
                        id = "top_bar_action_id_show_info",
                        iconResId = R.drawable.ic_info_grey
                    )
                )
            )
            collector.emit(result)
        }
    }
}
