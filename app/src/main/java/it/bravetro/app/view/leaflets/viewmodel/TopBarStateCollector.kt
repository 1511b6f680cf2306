/*
 * Turns each leaflet detail into the top-bar state of the leaflet products screen and emits it
 * downstream. The title comes from the view model's text repository, while the PDF URL and the
 * cooperative come from the response. Exactly one state is forwarded per upstream value, in order.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.constants.asCooperative
import it.bravetro.app.model.remote.data.LeafletDetailResponse
import it.bravetro.app.view.leaflets.state.LeafletTopBarState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bounding T by LeafletDetailResponse lets flows of any subtype reach leafletPdfUrl and
 * cooperative without a cast.
 */
class TopBarStateCollector<T : LeafletDetailResponse>(
    private val collector: FlowCollector<LeafletTopBarState>,
    private val model: LeafletProductsViewModel
) : FlowCollector<T> {
    /**
     * The label lookup suspends, so a slow fetch holds back this emission and, through the
     * collector chain, the upstream producer.
     */
    override suspend fun emit(value: T) {
        // A fresh state is built for each leaflet, and the title label is fetched on every
        // emission.
        val state = LeafletTopBarState(
            title = model.remoteTextRepository.getLabelSuspend("mobileapp_label_leaflet_title"),
            rightActions = emptyList<BravetroTopBarIconAction>().plus(
                BravetroTopBarIconAction(
                    "top_bar_action_show_pdf",
                    R.drawable.ic_leaflet_pdf_picker
                )
            )
                .plus(
                    BravetroTopBarIconAction(
                        "top_bar_action_tutorial",
                        R.drawable.ic_question_mark_grey
                    )
                ),
            pdfUrl = value.leafletPdfUrl,
            cooperative = value.cooperative?.asCooperative
        )
        collector.emit(state)
    }
}
