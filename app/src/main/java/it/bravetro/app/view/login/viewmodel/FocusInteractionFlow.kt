/*
 * Cold flow that maps each upstream value to a nullable focus flag by collecting the upstream
 * through a FocusInteractionCollector wrapped around the downstream collector.
 */
package it.bravetro.app.view.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FocusInteractionFlow<T>(private val upstream: Flow<T>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(
            FocusInteractionCollector(
                collector = collector
            )
        )
    }
}
