/*
 * Replaces each source key with its looked-up label via LabelLookupCollector; each lookup finishes
 * before the next source value is handled, so labels keep source order.
 */
package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LabelLookupFlow(private val source: Flow<String?>, private val helper: ProfileFieldsHelper): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(LabelLookupCollector(collector, helper))
    }
}
