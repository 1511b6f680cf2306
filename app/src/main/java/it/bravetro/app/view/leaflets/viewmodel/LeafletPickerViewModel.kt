/*
 * Shows a leaflet PDF in a web view and adds share and close buttons to the web view's top bar.
 * The leaflet's navigation arguments are decoded once from saved state when the view model is
 * built, and every later step reads those fields. The inherited web view state flow is mapped into
 * one whose top bar holds the two actions. When the share action id arrives, the click handler may
 * first track it and then sends a share-text event to the UI. Building the view model also
 * registers a deferred in-app rating trigger for going back to the leaflet list.
 */
package it.bravetro.app.view.leaflets.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.R
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.constants.asCooperative
import it.bravetro.app.model.di.DispatcherMain
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.model.repository.SessionRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.state.BravetroWebViewState
import it.bravetro.app.view.common.web.viewmodel.AWebViewViewModel
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageHelper
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerPageViewModel
import it.bravetro.app.view.leaflets.trackings.LeafletPickerTrackingHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

@HiltViewModel
class LeafletPickerViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
    override val remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
    override val remoteTextRepository: RemoteTextRepository,
    @DispatcherMain dispatcherMain: CoroutineDispatcher,
    override val inAppRatingTriggerPageHelper: InAppRatingTriggerPageHelper
): AWebViewViewModel<LeafletPickerViewModel.Event>(
    sessionRepository = sessionRepository,
    remoteTextRepository = remoteTextRepository,
    remoteConfig = remoteConfig,
    dispatcherMain = dispatcherMain
), InAppRatingTriggerPageViewModel {

    /**
     * Events propagated to the UI, e.g. share some text.
     */
    sealed interface Event {
        data class ShareText(val text: String) : Event
    }

    private val trackingHelper: LeafletPickerTrackingHelper = LeafletPickerTrackingHelper()

    /**
     * Decoded from the Picker route once at construction, so the fields below never change for
     * this instance.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.LeafletGraph.Picker>()

    private val anacanId: String? = args.anacanId
    private val leafletId: String? = args.leafletId
    private val pdfUrl: String? = args.pdfUrl
    private val cooperativeCode: String? = args.cooperativeCode
    private val isDepartmentLeaflet: Boolean = args.isDepartmentLeaflet

    init {
        // Runs once per view model instance and names the leaflet List destination class as the
        // back target.
        inAppRatingTriggerPageHelper.deferTriggerInAppRatingOnBack(BravetroGraph.LeafletGraph.List::class)
    }

    /**
     * A null pdfUrl becomes an empty URL instead of failing.
     */
    override suspend fun initWebViewSuspend(): WebSectionInfo =
        WebSectionInfo(
            url = pdfUrl ?: ""
        )

    override val uiState: StateFlow<BravetroWebViewState> =
        webViewUiState.map {
            // Each upstream state is copied with a new top bar holding only these two actions. The
            // share id must equal the one matched in topBarClickedJob. The close id is a literal
            // that the click handler does not match.
            it.copy(
                topBarState = BravetroTopBarState(
                    rightActions = listOf(
                        BravetroTopBarIconAction(
                            id = TOP_BAR_ACTION_SHARE,
                            iconResId = R.drawable.ic_share_orange
                        ),
                        BravetroTopBarIconAction(
                            id = "close_button_toolbar_module",
                            iconResId = R.drawable.ic_close_orange
                        )
                    )
                )
            )
        }.stateInViewModelScopeWhileSubscribed(
            initialValue = BravetroWebViewState.invalidState
        )

    /**
     * On a top bar action clicked, do the right thing.
     * @param actionId String representing the clicked action.
     */
    fun topBarClickedJob(actionId: String) = launchCoroutine {
        // Any id other than the share constant, including the close id, does nothing here.
        when(actionId) {

            TOP_BAR_ACTION_SHARE -> {

                // Department leaflets are never tracked. A missing shop or leaflet id is sent as
                // an empty string, and a missing cooperative code is sent as null.
                if(!isDepartmentLeaflet) {
                    trackingHelper.trackAction_ItemCondividiVolantino(
                        idShop = anacanId.orEmpty(),
                        cooperative = cooperativeCode?.asCooperative,
                        idLeaflet = leafletId.orEmpty()
                    )
                }

                // Tracking has already run at this point, so a null pdfUrl gives a tracked share
                // with no event.
                if (pdfUrl != null) propagateEvent(
                    event = Event.ShareText(
                        // When the URL ends with ".pdf", share only the part starting
                        // from the last "http", which is the direct link to the pdf.
                        text = when {
                            // For a viewer address that wraps a direct link, such as
                            // "...?file=http…/a.pdf", the text becomes the part from the last
                            // "http" to the end. Any URL without the ".pdf" suffix is shared
                            // whole.
                            pdfUrl.endsWith(suffix = ".pdf") ->
                                pdfUrl.substring(pdfUrl.lastIndexOf("http"), pdfUrl.length)
                            else -> pdfUrl
                        }
                    )
                )
            }
        }
    }

    private companion object {

        /**
         * This single constant ties the top bar action id to the branch in topBarClickedJob.
         */
        const val TOP_BAR_ACTION_SHARE = "top_bar_action_share"
    }
}
