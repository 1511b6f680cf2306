/*
 * Turns a stream of interactions into focus flags: true on focus, false on unfocus and null for
 * any other interaction.
 */
package it.bravetro.app.view.login.viewmodel

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.FlowCollector

class FocusInteractionCollector<T>(
    val collector: FlowCollector<Boolean?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream values must be Interaction instances, or the cast throws before anything is
        // emitted.
        collector.emit(
            when (value as Interaction) {
                is FocusInteraction.Focus -> true
                is FocusInteraction.Unfocus -> false
                else -> null
            }
        )
    }
}
