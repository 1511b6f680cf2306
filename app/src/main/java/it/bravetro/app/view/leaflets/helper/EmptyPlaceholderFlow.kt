/*
 * Turns each list emitted upstream into an empty-state placeholder. A non-empty list yields null.
 * An empty list yields a title and a description looked up in the remote label dictionary.
 * Collecting this flow collects the upstream once, through the private collector.
 */
package it.bravetro.app.view.leaflets.helper

import it.bravetro.app.view.leaflets.state.LeafletEmptyPlaceholder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyPlaceholderFlow(
    private val upstream: Flow<List<Any?>>,
    private val helper: LeafletFilterViewModelHelper,
) :
    Flow<LeafletEmptyPlaceholder?> {
    override suspend fun collect(collector: FlowCollector<LeafletEmptyPlaceholder?>) {
        upstream.collect(Collector(collector, helper))
    }

    private class Collector(
        private val collector: FlowCollector<LeafletEmptyPlaceholder?>,
        private val helper: LeafletFilterViewModelHelper,
    ) : FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
            collector.emit(
                if (value.isNotEmpty()) {
                    null
                } else {
                    // The dictionary is fetched again on every empty emission, and emit suspends
                    // until it arrives, so downstream sees nothing for that list until then.
                    helper.remoteTextRepository.getLabelDictionarySuspend()
                        .let {
                            LeafletEmptyPlaceholder(
                                it["mobileapp_label_no_product_found"],
                                it["mobileapp_label_no_product_found_description"],
                            )
                        }
                },
            )
        }
    }
}
