/*
 * Adapts a flow of selected eating-habit entries into a flow of changed flags via
 * FamilyEatingHabitsChangedCollector.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FamilyEatingHabitsChangedFlow(
    private val source: Flow<EnrichmentDataKeyMap.Entry?>,
    private val user: User
) : Flow<Boolean> {
    /**
     * Each collect call collects the source afresh with a collector bound to this user.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(FamilyEatingHabitsChangedCollector(collector, user))
}
