/*
 * Emits a single false value to the given collector.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitErrorHidden(collector: FlowCollector<Boolean>) {
    collector.emit(false)
}
