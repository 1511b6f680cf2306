package it.bravetro.app.view.registration.common

import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * This class represents a mutable flow for storing field interactions. It provides additional
 * functionality for manually controlling the state of the flow.
 *
 * @param focusFlow A flow emitting boolean values indicating field focus state.
 * @param contentIsEmptyFlow A flow emitting boolean values indicating if the field content is empty.
 * @param initialState The initial state of the field interaction flow, defaulting to [FieldInteractionFSM.NoInteractionsYet].
 */
class MutableFieldInteractionFlow(
    focusFlow: Flow<Boolean>,
    contentIsEmptyFlow: Flow<Boolean>,
    initialState: FieldInteractionFSM = FieldInteractionFSM.NoInteractionsYet
) : FieldInteractionFlow(focusFlow, contentIsEmptyFlow, initialState) {
    /**
     * Overwrites the current state with FullInteracted(false) directly, without waiting for focus
     * or content emissions.
     */
    fun forceFullInteractedUnfocused() {
        innerFlow.value = FieldInteractionFSM.FullInteracted(false)
    }

    /**
     * Always returns to NoInteractionsYet, even when the constructor was given a different
     * initialState.
     */
    fun reset() {
        Timber.d("resetting")
        innerFlow.value = FieldInteractionFSM.NoInteractionsYet
    }
}
