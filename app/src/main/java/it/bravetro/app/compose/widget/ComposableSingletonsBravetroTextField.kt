/*
 * Holds one shared sample lambda that shows a BravetroTextField with fixed text, a hint and a
 * search icon.
 */
package it.bravetro.app.compose.widget

import androidx.compose.runtime.Composable
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTextFieldState

object ComposableSingletonsBravetroTextFieldKt {
    /**
     * onTextChanged does nothing, so typing never changes the displayed text.
     */
    internal val lambda1 : @Composable()()->Unit = {
        BravetroTextField(
            inputText = "ciao",
            state = BravetroTextFieldState(
                leftIconResId = R.drawable.ic_search_grey, hint = "Ciao"
            ),
            onTextChanged = {}
        )
    }
}
