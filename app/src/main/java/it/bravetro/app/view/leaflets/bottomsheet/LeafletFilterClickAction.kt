/*
 * Acts as a () -> Unit click handler that reports its filter, then collapses the given orders
 * flag.
 */
package it.bravetro.app.view.leaflets.bottomsheet

import androidx.compose.runtime.MutableState

import it.bravetro.app.view.leaflets.state.LeafletFilter

internal class LeafletFilterClickAction(
    private val onAction: (LeafletFilterAction) -> Unit,
    private val filter: LeafletFilter,
    private val ordersVisibilityState: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        // The action is sent first, and the flag is cleared afterwards.
        onAction(LeafletFilterAction.Clicked(filter))
        ordersVisibilityState.value = false
    }
}
