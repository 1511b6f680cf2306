/*
 * Flags, for each entry selected upstream, whether its enrichment key differs from the user's
 * first stored online shopping value; each collect wraps the downstream collector and emits one
 * flag per upstream value.
 */
package it.bravetro.app.view.profile

import it.bravetro.app.constants.EnrichmentDataKeyMap
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true whenever the selected entry differs from the user's stored first online shopping value.
class OnlineShoppingChangedFlow(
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
            // Only the first stored value counts: with stored values [x, y], picking x gives false
            // and y gives true; a null selection against an empty or null list gives false.
            val changed: Boolean =
                (value as EnrichmentDataKeyMap.Entry?)?.enrichmentKey != user.onlineShopping?.firstOrNull()
            collector.emit(changed)
        }
    }
}
