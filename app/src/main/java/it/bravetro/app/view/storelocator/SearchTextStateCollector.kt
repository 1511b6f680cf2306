package it.bravetro.app.view.storelocator

import androidx.compose.foundation.text.input.TextFieldState
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextStateCollector<T>(
    private val collector: FlowCollector<BravetroTextFieldStateImpl>
) : FlowCollector<T> {
    /**
     * Every value must be a String, since the cast is unchecked. The field always gets the grey
     * search icon and stays editable.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            BravetroTextFieldState(
                hint = "",
                leftIconResId = R.drawable.ic_search_grey,
                state = TextFieldState(value as String),
            )
        )
    }
}
