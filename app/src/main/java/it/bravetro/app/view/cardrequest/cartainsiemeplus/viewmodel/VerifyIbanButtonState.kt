/*
 * Builds a ButtonState from the given text, passing the negation of isVerified as its second
 * argument.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

import it.bravetro.app.compose.state.ButtonState

internal suspend fun verifyIbanButtonState(
    text: String,
    isVerified: Boolean
): ButtonState {
    return ButtonState(
        text,
        !isVerified
    )
}
