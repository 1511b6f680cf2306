package it.bravetro.app.view.profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/** Instances of this class emit into the collector the panel fields bundles combined from the user result, the
 * dictionaries and the provinces.
 */
internal class FieldsFillingBundleFlatMap(private val model: ProfileViewModel) :
    suspend (FlowCollector<ProfileViewModel.PanelFieldsBundle>, Boolean) -> Unit {

    /**
     * The Boolean's content is ignored. Only its arrival starts a new combination.
     */
    override suspend fun invoke(
        collector: FlowCollector<ProfileViewModel.PanelFieldsBundle>,
        value: Boolean
    ) {
        // combine waits until all three flows have emitted once, then rebuilds the bundle on any
        // change. Here the third argument is always false and the list always empty.
        collector.emitAll(
            combine(
                model.userResultFlow,
                model.remoteTextRepository.dictionaryWrapperFlow,
                model.provincesFlow
            ) { userResult, dictionaries, provinces ->
                ProfileViewModel.PanelFieldsBundle(
                    userResult,
                    dictionaries,
                    false,
                    provinces,
                    emptyList(),
                )
            }
        )
    }
}
