/*
 * Emits a PanelFieldsBundle built from the latest values of five view-model flows whenever any of
 * them emits.
 */
package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class PanelFieldsFlatMap(private val model: ProfileViewModel) {

    suspend fun invoke(
        collector: FlowCollector<ProfileViewModel.PanelFieldsBundle>,
        profileCompleted: Boolean
    ) {
        // combine emits nothing until all five flows have emitted at least once, and emitAll keeps
        // this call suspended until the combined flow completes.
        collector.emitAll(
            flow = combine(
                model.userResultFlow,
                model.remoteTextRepository.dictionaryWrapperFlow,
                model.shouldDisplayEnrichmentFieldsFlow,
                model.provincesFlow,
                model.citiesFlow
            ) { userResult, dictionaryWrapper, shouldDisplayEnrichmentFields, provinces, cities ->
                ProfileViewModel.PanelFieldsBundle(userResult, dictionaryWrapper, shouldDisplayEnrichmentFields, provinces, cities)
            }
        )
    }
}
