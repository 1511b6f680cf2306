/*
 * Streams the selected dressing for a user id into a collector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.view.settings.state.Dressing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun DressingRepository.emitSelectedDressings(
    collector: FlowCollector<Dressing?>,
    uid: String?,
) {
    // Emits nothing until all four flows have emitted; after that, any update reruns the combiner
    // with the latest values.
    combine(
        selectedDressingTupleIdFlow(uid),
        availableDressingsFlow,
        dressingEnabledFlow,
        defaultDressingFlow,
        selectedDressingCombiner(uid)
    ).run {
        collector.emitAll(this)
    }
}
