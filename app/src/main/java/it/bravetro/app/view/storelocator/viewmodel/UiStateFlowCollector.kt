/*
 * Maps each dictionary emission to one result-screen state for the action read from the view
 * model, and fires that action's tracking call first. The when branch fixes the image, the title
 * key, an optional description key and the page-view flag, and the final emit looks those keys up
 * in the wrapper. Because the when runs on every emission, the tracking call and any store lookup
 * repeat each time the dictionary flow emits.
 */
package it.bravetro.app.view.storelocator.viewmodel

import it.bravetro.app.R
import it.bravetro.app.view.resultscreen.OperationResultScreenUIState
import it.bravetro.app.view.storelocator.viewmodel.YourStoresUpdatedViewModel.Action
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateFlowCollector(
    private val collector: FlowCollector<OperationResultScreenUIState>,
    private val viewModel: YourStoresUpdatedViewModel
) : FlowCollector<DictionaryWrapper> {

    override suspend fun emit(wrapper: DictionaryWrapper) {
        // Tracks the confirmation and picks the dictionary keys and image for the performed action
        val mobileAppImage: Int
        val mobileAppTitle: String
        val mobileAppDescription: String?
        val shouldTrack: Boolean
        // The when is exhaustive over Action, so every val above is assigned exactly once, and a
        // new enum entry will not compile until it gets its own branch here.
        when (viewModel.action) {
            Action.FAVORITE_REPLACED -> {
                viewModel.trackingHelper.trackStateConfermaCambioPdvPreferito()
                mobileAppImage = R.drawable.ic_favorite_store_replaced
                mobileAppTitle = "mobileapp_label_your_stores_feedback_title_fav_store_changed"
                mobileAppDescription = "mobileapp_label_your_stores_feedback_description_favorite"
                shouldTrack = true
            }

            Action.SAVED_ADDED -> {
                // The store lookup may return null, and the elvis defaults then send empty strings
                // to tracking rather than skipping the call.
                val store = viewModel.storesRepository.getStoreFromAnacanIdSuspend(viewModel.anacanId)
                val anacanId = store?.anacanId ?: ""
                val cooperativeCode = store?.cooperativeCode ?: ""
                viewModel.trackingHelper.trackStateConfermaSalvataggioPdv(
                    anacanId,
                    cooperativeCode
                )
                mobileAppImage = R.drawable.ic_favorite_store_replaced
                mobileAppTitle = "mobileapp_label_your_stores_feedback_title_save_new_store"
                mobileAppDescription = "mobileapp_label_your_stores_feedback_description_saved"
                shouldTrack = true
            }

            Action.SAVED_REMOVED -> {
                val store = viewModel.storesRepository.getStoreFromAnacanIdSuspend(viewModel.anacanId)
                val anacanId = store?.anacanId ?: ""
                val cooperativeCode = store?.cooperativeCode ?: ""
                viewModel.trackingHelper.trackStateConfermaRimozionePdvSalvato(
                    anacanId,
                    cooperativeCode
                )
                // Only removal uses its own image, has no description and sets shouldTrack false,
                // while the other two actions share the replaced-store image.
                mobileAppImage = R.drawable.ic_saved_store_removed
                mobileAppTitle = "mobileapp_label_your_stores_feedback_title_remove_from_your_list"
                mobileAppDescription = null
                shouldTrack = false
            }
        }

        collector.emit(
            OperationResultScreenUIState(
                title = wrapper.get(mobileAppTitle),
                description = mobileAppDescription?.let { wrapper.get(it) },
                buttonLabel = wrapper.get("mobileapp_button_continue_navigation"),
                topImageResId = mobileAppImage,
                shouldTrackPageView = shouldTrack
            )
        )
    }
}
