/*
 * A Flow of LabelsResponse built on a string source: each collect call collects source anew
 * through a LabelsDecodingCollector, so decoding and any decryption happen per collection, in the
 * collecting coroutine.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.local.datastore.BravetroDataStore
import it.bravetro.app.model.remote.data.LabelsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LabelsDecodingFlow(
    private val source: Flow<String?>,
    private val encrypted: Boolean,
    private val store: BravetroDataStore,
) : Flow<LabelsResponse?> {
    override suspend fun collect(collector: FlowCollector<LabelsResponse?>) {
        source.collect(LabelsDecodingCollector<LabelsResponse?>(collector, encrypted, store))
    }
}
