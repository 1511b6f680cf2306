/*
 * Builds the content of a refresh-campaign bottom sheet from remote labels, a remote image URL and
 * a privacy URL once a display mode is supplied. initJob first records that the update-profile
 * dialog was seen and then publishes the mode. Publishing the mode starts the label lookups and
 * the assembly of the state exposed as uiState. Redirect requests, their flow and their
 * consumption are all delegated to the injected redirect helper.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetContentState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class RefreshCampaignBottomSheetViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper
): AComposeViewModel<RefreshCampaignBottomSheetContentState, Unit>(),
    IRefreshRedirectHelper {

    /**
     * Starts as null, so filterNotNull in uiState holds back the mapping until initJob sets a
     * mode; setting an equal mode again does not re-run it, because StateFlow drops values equal
     * to the current one.
     */
    private val _modeFlow = MutableStateFlow<RefreshCampaignBottomSheetMode?>(null)
    private val modeFlow: StateFlow<RefreshCampaignBottomSheetMode?> = _modeFlow.asStateFlow()

    override val uiState: StateFlow<RefreshCampaignBottomSheetContentState> = modeFlow
        .filterNotNull()
        .map { mode ->
            val dictionaryWrapper = remoteTextRepository.getLabelDictionarySuspend()

            // Only a FromProfileUpdate mode with a non-null withEmailChange gets a first
            // description, with "$email" in the label replaced by that value; every other case
            // leaves descriptionPart1 null.
            val description = (mode as? RefreshCampaignBottomSheetMode.FromProfileUpdate)?.withEmailChange?.let { email ->
                dictionaryWrapper.get("mobileapp_label_refresh_post_update_email_description")
                    .replace("\$email", email)
            }
            // travelCouponChosen chooses which of two label keys fills the second description.
            val notAllowedText = if (mode.travelCouponChosen) {
                dictionaryWrapper.get("mobileapp_label_refresh_post_update_voucher_travel_chosen")
            } else {
                dictionaryWrapper.get("mobileapp_label_refresh_post_update_description")
            }
            // Although named as a label, this holds the privacy URL, which replaces "$privacyUrl"
            // in the second link text below.
            val ctaLabel = refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
            val  title=  dictionaryWrapper.get("mobileapp_label_refresh_post_update_title")
            val  imageUrl = remoteImagesRepository.getImageUrlSuspend("postUpdateImage")
            val  linkOne= dictionaryWrapper.get("mobileapp_label_refresh_post_update_first_link")
            val  linkTwo = dictionaryWrapper.get("mobileapp_label_refresh_post_update_second_link").replace("\$privacyUrl", ctaLabel)
            val  ok= dictionaryWrapper.get("mobileapp_label_refresh_post_update_ok_button")

            RefreshCampaignBottomSheetContentState(
                title = title,
                imageUrl = imageUrl,
                descriptionPart1 = description,
                descriptionPart2 = notAllowedText,
                descriptionMoreInfoRow1 = linkOne,
                descriptionMoreInfoRow2 = linkTwo,
                bottomButtonLabel = ok,
            )
        }.stateInViewModelScopeWhileSubscribed(RefreshCampaignBottomSheetContentState())

    /**
     * Exposes the helper's own flow, so redirects it emits appear here directly.
     */
    override val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?> = refreshRedirectHelper.redirectFlow

    // Marks the update-profile dialog as seen before publishing the mode that drives the sheet content.
    fun initJob(mode: RefreshCampaignBottomSheetMode) = launchCoroutine {
        // Runs before the mode is published, so the seen flag is stored before the content starts
        // loading; if this call throws, the mode is never set.
        refreshCampaignRepository.setSeenRefreshCampaignUpdateProfileDialog()
        _modeFlow.value = mode
    }

    /**
     * Returns the launched Job, so callers can join or cancel the redirect.
     */
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean): Job = launchCoroutine {
        refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
    }

    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }
}
