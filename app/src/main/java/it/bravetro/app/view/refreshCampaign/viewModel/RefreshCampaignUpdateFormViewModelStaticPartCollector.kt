/*
 * Builds the fixed header content of the refresh campaign form each time the upstream emits a
 * dictionary, then passes it downstream. For each value it suspends twice, to get the privacy URL
 * and the header image URL from the view model's repositories. It then reads five labels from the
 * dictionary and puts the privacy URL into the second description.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignUpdateFormState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import kotlinx.coroutines.flow.FlowCollector

class RefreshCampaignUpdateFormViewModelStaticPartCollector<T>(
    private val downstream: FlowCollector<RefreshCampaignUpdateFormState.StaticPart>,
    private val viewModel: RefreshCampaignUpdateFormViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Fetched first so the second description can embed it. An exception here ends the
        // emission before anything reaches downstream.
        val privacyUrl: String = viewModel.refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
        // Every label lookup casts value to DictionaryWrapper, so the upstream must emit only that
        // type. The top bar background has alpha zero, so it is fully transparent. Each literal
        // "$privacyUrl" in the second description is replaced, so "see $privacyUrl" becomes "see "
        // followed by the fetched URL.
        val staticPart: RefreshCampaignUpdateFormState.StaticPart = RefreshCampaignUpdateFormState.StaticPart(
            topBarState = BravetroTopBarState(
                leftAction = BravetroTopBarIconAction(
                    id = "close_button_toolbar_module",
                    iconResId = R.drawable.ic_close_orange
                ),
                backgroundColor = Color(0x00000000)
            ),
            imageUrl = viewModel.remoteImagesRepository.getImageUrlSuspend("headerRefreshCampaign"),
            title = (value as DictionaryWrapper).get("mobileapp_label_refresh_modal_title"),
            descriptionRow1 = (value as DictionaryWrapper).get("mobileapp_label_refresh_first_description"),
            descriptionRow2 = (value as DictionaryWrapper).get("mobileapp_label_refresh_second_description").replace("\$privacyUrl", privacyUrl),
            bottomLabel = (value as DictionaryWrapper).get("mobileapp_label_refresh_bottom_banner_text"),
            secondaryBottomLabel = (value as DictionaryWrapper).get("mobileapp_label_refresh_reminder_profile_text")
        )
        // Sent only after both suspending lookups succeed.
        this.downstream.emit(staticPart)
    }
}
