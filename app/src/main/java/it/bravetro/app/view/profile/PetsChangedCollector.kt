/*
 * Emits whether the selected entry's enrichmentKey differs from the first stored pet key of the
 * user.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

class PetsChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val user: User
) : FlowCollector<EnrichmentDataKeyMap.Entry?> {
    /**
     * A null entry against null or empty pets emits false; pets after the first are never
     * compared.
     */
    override suspend fun emit(value: EnrichmentDataKeyMap.Entry?) =
        downstream.emit(value?.enrichmentKey != user.pets?.firstOrNull())
}
