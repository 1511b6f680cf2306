/*
 * Emits each config's homepageAccess flag, treating a missing sustainability section as false.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import kotlinx.coroutines.flow.FlowCollector

internal class HomepageAccessCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<RemoteConfigModel> {
    override suspend fun emit(value: RemoteConfigModel) =
        downstream.emit(value.sustainability?.homepageAccess ?: false)
}
