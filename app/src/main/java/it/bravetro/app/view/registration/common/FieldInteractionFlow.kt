/*
 * Feeds focus and emptiness events into a FieldInteractionFSM and exposes the resulting states as
 * a flow. On each combined emission the focus transition is applied first, then the content
 * transition if the field is not empty. A changed result is written back to innerFlow, which makes
 * combine run once more. For example, NoInteractionsYet with focus and text becomes FocusedOnce
 * and then FullInteracted(focused = true); the rerun gives the same state, so nothing more is
 * written. The combined flow is cold, so each collector runs it separately against the same
 * innerFlow.
 */
package it.bravetro.app.view.registration.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * connects together [FieldInteractionFSM] (internal state)
 * and what can make it change (by means of presentation logic that comes from composable)
 */
open class FieldInteractionFlow private constructor(
    protected val innerFlow: MutableStateFlow<FieldInteractionFSM>,
    val contentIsEmptyFlow: Flow<Boolean>,
    val focusFlow: Flow<Boolean>,
    flow: Flow<FieldInteractionFSM> = combine(
        innerFlow.asStateFlow(),
        contentIsEmptyFlow,
        focusFlow
    ) { fsm, contentIsEmpty, isFocused ->
        fsm
            .let { if(isFocused) it.onFocus() else it.onUnfocus() }
            .let { if(contentIsEmpty) it else it.onContentChanged() }
            .also { next ->
                if (next != fsm) innerFlow.update { next }
            }
    }
) : Flow<FieldInteractionFSM> by flow {
    // Wraps initialState in a new MutableStateFlow, so each instance holds its own machine state.
    constructor(
        focusFlow: Flow<Boolean>,
        contentIsEmptyFlow: Flow<Boolean>,
        initialState: FieldInteractionFSM = FieldInteractionFSM.NoInteractionsYet,
    ): this(MutableStateFlow(initialState), contentIsEmptyFlow, focusFlow)

    // Works the same as the focus-flow constructor, except that focus comes from the interaction
    // source.
    constructor(
        interactionSource: MutableInteractionSource,
        contentIsEmptyFlow: Flow<Boolean>,
        initialState: FieldInteractionFSM = FieldInteractionFSM.NoInteractionsYet,
    ): this(
        interactionSource.focusInteractionFlow(),
        contentIsEmptyFlow,
        initialState
    )
}
