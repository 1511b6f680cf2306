/*
 * Builds a text field state from each emitted string and passes it downstream, using that string
 * as the hint and fixed drawables as the icons.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import kotlinx.coroutines.flow.FlowCollector

class TextFieldStateCollector<T>(
    private val collector: FlowCollector<BravetroTextFieldStateImpl>,
    private val helper: LeafletFilterViewModelHelper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-string value makes this cast throw.
        value as String

        val leadingIcon = R.drawable.ic_search_grey
        val trailingIcon = R.drawable.ic_close_grey
        // This is read from the helper on every emission, so each new state wraps whatever the
        // helper currently holds.
        val textFieldState = helper.searchTextFieldState
        val state = BravetroTextFieldState(
            hint = value,
            leftIconResId = leadingIcon,
            rightIconResId = trailingIcon,
            state = textFieldState
        )
        collector.emit(state)
    }
}
