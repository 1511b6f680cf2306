/*
 * Turns a dictionary flow into a label-pair flow; each collect call subscribes upstream with a
 * fresh DictionaryLabelsCollector, so mapping runs per collector.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DictionaryLabelsFlow(
    private val flow: Flow<DictionaryWrapper>,
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) =
        flow.collect(DictionaryLabelsCollector(collector))
}
