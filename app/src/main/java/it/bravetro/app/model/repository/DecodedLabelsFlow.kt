/*
 * Adapts a flow of stored strings into decoded LabelsResponse values by routing each collection
 * through a new DecodedLabelsCollector.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DecodedLabelsFlow(
    private val source: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : Flow<LabelsResponse?> {
    /**
     * The encrypted flag and store are passed unchanged, so one instance decodes every item the
     * same way.
     */
    override suspend fun collect(
        collector: FlowCollector<LabelsResponse?>
    ) = source.collect(
        collector = DecodedLabelsCollector(
            downstream = collector,
            encrypted = encrypted,
            store = store,
        )
    )
}
