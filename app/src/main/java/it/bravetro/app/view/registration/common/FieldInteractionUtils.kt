/*
 * Turns a Compose interaction source into a stream of focus states: Focus becomes true, Unfocus
 * becomes false, and every other interaction is dropped.
 */
package it.bravetro.app.view.registration.common

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

fun MutableInteractionSource.focusInteractionFlow(): Flow<Boolean> {
    // Non-focus interactions map to null so that filterNotNull can discard them.
    return interactions
        .map { value ->
            when (value) {
                is FocusInteraction.Focus -> true
                is FocusInteraction.Unfocus -> false
                else -> null
            }
        }
        .filterNotNull<Boolean>()
}
