/*
 * Maps Compose interactions to a focus flag: Focus gives true, Unfocus gives false, and any other
 * interaction gives null. Every interaction emits exactly one value.
 */
package it.bravetro.app.view.profile

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.FlowCollector

internal class FocusInteractionCollector(
    private val downstream: FlowCollector<Boolean?>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        downstream.emit(
            when (value) {
                is FocusInteraction.Focus -> true
                is FocusInteraction.Unfocus -> false
                else -> null
            },
        )
    }
}
