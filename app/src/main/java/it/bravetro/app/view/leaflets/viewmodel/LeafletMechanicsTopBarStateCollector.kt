/*
 * Turns each leaflet detail response into a top bar state and emits it to the wrapped downstream
 * collector. The title is found by looking up, in the view model's leaflet config, the mechanic
 * matching its mechanic id and asking it for a title through the label dictionary.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.constants.asCooperative
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import kotlinx.coroutines.flow.FlowCollector

class LeafletMechanicsTopBarStateCollector(
    private val collector: FlowCollector<LeafletTopBarState>,
    private val model: LeafletMechanicsViewModel,
) : FlowCollector<LeafletDetailResponse> {

    /**
     * If no mechanic matches the id, the title falls back to an empty string. The PDF picker and
     * tutorial actions are added to every state.
     */
    override suspend fun emit(value: LeafletDetailResponse) {
        // A response with no cooperative leaves the state's cooperative null.
        collector.emit(
            LeafletTopBarState(
                title = model
                    .leafletRepository
                    .getLeafletConfigSuspend()
                    .getMechanicFromId(model.mechanicId)
                    ?.getTitleFromId(
                        id = model.mechanicId,
                        dictionary = model.remoteTextRepository.getLabelDictionarySuspend(),
                        leafletConfig = model.leafletRepository.getLeafletConfigSuspend(),
                    )
                    .orEmpty(),
                rightActions = listOf(
                    BravetroTopBarIconAction("top_bar_action_show_pdf", R.drawable.ic_leaflet_pdf_picker),
                    BravetroTopBarIconAction("top_bar_action_tutorial", R.drawable.ic_question_mark_grey),
                ),
                pdfUrl = value.leafletPdfUrl,
                cooperative = value.cooperative?.asCooperative,
            )
        )
    }
}
