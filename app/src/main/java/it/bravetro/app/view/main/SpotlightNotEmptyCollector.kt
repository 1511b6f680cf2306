/*
 * Passes each upstream value on as a spotlight list and skips empty lists.
 */
package it.bravetro.app.view.main

import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import kotlinx.coroutines.flow.FlowCollector

class SpotlightNotEmptyCollector(
    private val collector: FlowCollector<List<SpotlightModelView>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not a List throws here, and element types are not checked.
        val list = value as List<SpotlightModelView>
        if (list.isNotEmpty()) collector.emit(list)
    }
}
