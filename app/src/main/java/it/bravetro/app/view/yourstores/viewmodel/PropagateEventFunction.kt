/*
 * Wraps StoreDetailViewModel.propagateEvent as a suspend function value taking one Event.
 */
package it.bravetro.app.view.yourstores.viewmodel

/** Suspend adapter bound to [StoreDetailViewModel.propagateEvent]. */
internal class PropagateEventFunction(
    private val receiver: StoreDetailViewModel,
) : suspend (StoreDetailViewModel.Event) -> Unit {
    override suspend fun invoke(event: StoreDetailViewModel.Event) {
        // Each event is handed on as received.
        receiver.propagateEvent(event)
    }
}
