package it.bravetro.app.view.profile

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

private object UiStateBottomLabelCheck {
    /**
     * Does nothing when isError is false, and returns nothing either way.
     */
    suspend fun check(impl: BravetroTextFieldStateImpl) {
        // The bottom label is read only when the field is in error; its value is not used.
        if (impl.isError) impl.bottomLabel
    }
}
