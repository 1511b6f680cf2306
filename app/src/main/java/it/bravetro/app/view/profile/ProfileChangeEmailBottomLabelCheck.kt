/*
 * Reads the bottom label of a text field state, but only while that state reports an error.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

private suspend fun checkEmailFieldBottomLabel(impl: BravetroTextFieldStateImpl) {
    if (impl.isError) {
        @Suppress("UNUSED_EXPRESSION")
        impl.bottomLabel
    }
}
