/*
 * Turns each Boolean value into a top-bar state. Its right actions show the menu icon only when
 * the value is true, and always end with the tutorial icon.
 */
package it.bravetro.app.view.mobilepayment.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import kotlinx.coroutines.flow.FlowCollector

class BravetroPayLandingViewModelTopBarMapCollector<T>(
    private val collector: FlowCollector<BravetroTopBarState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails for any value that is not a Boolean, and it smart-casts value so the if
        // below can use it.
        value as Boolean
        collector.emit(
            BravetroTopBarState(
                rightActions = listOfNotNull(
                    if (value) {
                        BravetroTopBarIconAction(
                            id = "top_bar_action_menu",
                            iconResId = R.drawable.ic_more_grey
                        )
                    } else {
                        null
                    },
                    BravetroTopBarIconAction(
                        id = "top_bar_action_tutorial",
                        iconResId = R.drawable.ic_question_mark_grey,
                        contentDescriptionResId = R.string.alt_text_show_tutorial
                    )
                )
            )
        )
    }
}
