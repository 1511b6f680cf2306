/*
 * Acts as a suspending factory that returns a new default-constructed BravetroTopBarState each
 * time it is invoked.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.compose.state.BravetroTopBarState

internal class AStoreLocatorTopBarState() : suspend () -> BravetroTopBarState {

    override suspend fun invoke(): BravetroTopBarState {
        return BravetroTopBarState()
    }

}
