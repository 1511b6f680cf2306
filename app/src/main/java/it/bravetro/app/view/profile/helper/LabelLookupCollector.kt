package it.bravetro.app.view.profile.helper

import kotlinx.coroutines.flow.FlowCollector

class LabelLookupCollector(private val collector: FlowCollector<String?>, private val helper: ProfileFieldsHelper): FlowCollector<String?> {
    /**
     * Each lookup completes before emit, so labels arrive in the same order as keys.
     */
    override suspend fun emit(value: String?) {
        // A null key is passed on as null without a lookup
        val result = value?.let { helper.remoteTextRepository.getLabelSuspend(it) }
        collector.emit(result)
    }
}
