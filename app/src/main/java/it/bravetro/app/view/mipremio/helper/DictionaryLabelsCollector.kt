/*
 * Maps each dictionary emitted upstream to a pair of filter-result labels fetched by key, then
 * forwards that pair to the wrapped collector.
 */
package it.bravetro.app.view.mipremio.helper

import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

import kotlinx.coroutines.flow.FlowCollector

class DictionaryLabelsCollector(
    private val collector: FlowCollector<Pair<String, String>>,
) : FlowCollector<DictionaryWrapper> {
    override suspend fun emit(value: DictionaryWrapper) {
        // First is the show-n-results label, second the plain show-results label.
        val labels = Pair(
            value.get("mobileapp_label_mi_premio_filter_show_n_results"),
            value.get("mobileapp_label_mi_premio_filter_show_results")
        )
        collector.emit(labels)
    }
}
