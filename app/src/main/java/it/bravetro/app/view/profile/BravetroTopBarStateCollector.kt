/*
 * Each dictionary from upstream becomes exactly one top-bar state, which is emitted downstream.
 * The title and the label of the single right-hand save action are both read from that dictionary.
 * Nothing is buffered or skipped.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.state.BravetroTopBarTextAction
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

internal class BravetroTopBarStateCollector(
    private val downstream: FlowCollector<BravetroTopBarState>,
) : FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        downstream.emit(
            BravetroTopBarState(
                title = value.get("mobileapp_label_screen_title_change_email"),
                rightActions = listOf(
                    BravetroTopBarTextAction(
                        id = "top_bar_action_id_save",
                        textButton = ButtonState(
                            label = value.get("mobileapp_button_save"),
                        ),
                    ),
                ),
            ),
        )
    }
}
