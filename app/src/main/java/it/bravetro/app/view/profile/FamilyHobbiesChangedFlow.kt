/*
 * Flags, for each entry selected upstream, whether its enrichment key differs from the user's
 * first stored family hobby; each collect wraps the downstream collector and emits one flag per
 * upstream value.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true whenever the selected entry differs from the user's stored first family hobby.
class FamilyHobbiesChangedFlow(
    private val upstream: Flow<EnrichmentDataKeyMap.Entry?>,
    private val user: User,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(Collector(collector, user))
    }

    private class Collector<T>(
        private val collector: FlowCollector<Boolean>,
        private val user: User,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Only the first stored hobby is compared: with stored hobbies [a, b], an entry keyed
            // a gives false and one keyed b gives true; an empty or null list compares as null.
            val changed: Boolean =
                (value as EnrichmentDataKeyMap.Entry?)?.enrichmentKey != user.familyHobbies?.firstOrNull()
            collector.emit(changed)
        }
    }
}
