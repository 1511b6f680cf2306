package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.state.BravetroTextFieldStateImpl

/**
 * Null, or a state that is not BravetroTextFieldStateImpl, yields null.
 */
internal fun BravetroTextFieldState?.fieldStateCopy(value: Boolean): BravetroTextFieldStateImpl? {
    return this?.let {
        (it as? BravetroTextFieldStateImpl)?.copy(
            showNotGuidedErrors = !value,
            wasOrIsFocusedAtLeastOnce = value,
        )
    }
}
