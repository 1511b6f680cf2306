/*
 * Combines the given flows into one flow of button states, passing each combined snapshot of
 * values to the helper's transform, which does the emitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.compose.state.ButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class CombinedButtonStateFlow(private val flows: Array<Flow<Any?>>, private val helper: LeafletFilterViewModelHelper): Flow<ButtonState> {
    override suspend fun collect(collector: FlowCollector<ButtonState>) {
        // combineInternal is internal to kotlinx.coroutines, which is why the file suppresses
        // visibility errors.
        collector.combineInternal(
            flows,
            FlowValuesArrayFactory(flows)
        ) { os ->
            helper.transformCombined(this, os)
        }
    }
}
