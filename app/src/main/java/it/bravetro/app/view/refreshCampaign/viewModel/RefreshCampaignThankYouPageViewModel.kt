/*
 * Drives the refresh-campaign thank-you screen. The screen's route arguments (a new email,
 * possibly empty, and whether the travel coupon was chosen) are merged with remote labels, an
 * image URL, the user's privacy URL and the coupon-choice flag into one UI state. Creating the
 * view model starts a coroutine that marks the update-profile dialog as seen. A back press sends a
 * different event depending on the coupon-choice flag. Webview redirects are handed to the
 * injected RefreshRedirectHelper, and its redirectFlow is exposed unchanged.
 */
package it.bravetro.app.view.refreshCampaign.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.model.repository.RemoteImagesRepository
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.view.abstracts.viewmodel.AComposeViewModel
import it.bravetro.app.view.refreshCampaign.IRefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.RefreshRedirectHelper
import it.bravetro.app.view.refreshCampaign.repository.RefreshCampaignRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class RefreshCampaignThankYouPageViewModel @Inject constructor(
    override val remoteTextRepository: RemoteTextRepository,
    override val remoteConfig: RemoteConfig,
    private val remoteImagesRepository: RemoteImagesRepository,
    private val refreshCampaignRepository: RefreshCampaignRepository,
    private val refreshRedirectHelper: RefreshRedirectHelper,
    savedStateHandle: SavedStateHandle
) : AComposeViewModel<RefreshCampaignThankYouPageState, Event>(),
    IRefreshRedirectHelper {

    /**
     * Decoded from the SavedStateHandle through the type-safe navigation route, so newEmail and
     * travelCouponChosen come from the arguments of the ThankYouPage destination.
     */
    private val args = savedStateHandle.toRoute<BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage>()

    /**
     * Each argument is wrapped in a one-value flow so both can feed combine, which then runs its
     * block once, after both values arrive.
     */
    private val newEmailIfAny: Flow<String> = flowOf(args.newEmail)
    private val travelCouponChosen: Flow<Boolean> = flowOf(args.travelCouponChosen)

    init {
        // Reaching this page marks the update-profile dialog as already shown
        launchCoroutine {
            refreshCampaignRepository.setSeenRefreshCampaignUpdateProfileDialog()
        }
    }

    /**
     * Same StateFlow instance as the helper's, so a redirect set by
     * redirectToRefreshWebviewSuspend shows up here without any copying.
     */
    override val redirectFlow: StateFlow<RefreshRedirectHelper.Redirect?> = refreshRedirectHelper.redirectFlow

    /**
     * Holds the empty RefreshCampaignThankYouPageState() until the combine block finishes its
     * suspending lookups. The second lambda parameter is the travelCouponChosen boolean, despite
     * its label-like name.
     */
    override val uiState: StateFlow<RefreshCampaignThankYouPageState> =
        combine(newEmailIfAny, travelCouponChosen) { newEmailIfAny, mobileapp_label_refresh_travel_choice_checked ->
            val labelDictionary = remoteTextRepository.getLabelDictionarySuspend()
            val privacyUrl = refreshCampaignRepository.getUserRefreshPrivacyUrlSuspend()
            val iconaTYPRefreshImageUrl = remoteImagesRepository.getImageUrlSuspend("iconaTYPRefresh")

            val ok = ButtonState(
                label = labelDictionary.get("mobileapp_label_refresh_typ_ok_button")
            )
            val base = RefreshCampaignThankYouPageState(
                imageUrl = iconaTYPRefreshImageUrl,
                title = labelDictionary.get("mobileapp_label_refresh_typ_title"),
                firstDescription = labelDictionary.get("mobileapp_label_refresh_typ_first_link"),
                secondDescription = labelDictionary.get("mobileapp_label_refresh_typ_second_link")
                    .replace("\$privacyUrl", privacyUrl),
                backButton = ButtonState(
                    label = labelDictionary.get("mobileapp_label_refresh_typ_back"),
                    isEnabled = !refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend()
                ),
                bottomButton = ok
            )
            // travelCouponChosen false selects the generic description. true selects the
            // voucher-travel-chosen text.
            val travelDescription = if(!mobileapp_label_refresh_travel_choice_checked)
                                labelDictionary.get("mobileapp_label_refresh_typ_description") else
                                labelDictionary.get("mobileapp_label_refresh_typ_voucher_travel_chosen")
            // An empty newEmail means no new address. The travel text then fills
            // bottomDescriptionRow1 alone. Otherwise row 1 carries the email text, with "$email"
            // replaced by the address, and the travel text moves to bottomDescriptionRow2.
            if(newEmailIfAny.isEmpty())
                base.copy(bottomDescriptionRow1 = travelDescription)
            else
                base.copy(
                    bottomDescriptionRow1 = labelDictionary.get("mobileapp_label_refresh_typ_email_description")
                        .replace("\$email", newEmailIfAny),
                    bottomDescriptionRow2 = travelDescription)
        }.stateInViewModelScopeWhileSubscribed(RefreshCampaignThankYouPageState())

    /**
     * Reads the coupon-choice flag from the repository again when back is pressed, instead of from
     * uiState. Enabled sends RedirectToMain, otherwise BackPressed. The Job is returned so callers
     * can wait on it or cancel it.
     */
    fun onBackPressedJob(): Job {
        return launchCoroutine {
            if(refreshCampaignRepository.isRefreshCampaignCouponChoiceEnabledSuspend())
                propagateEvent(Event.RedirectToMain)
            else
                propagateEvent(Event.BackPressed)
        }
    }

    /**
     * Only starts the helper's suspending redirect in a coroutine. The result arrives through
     * redirectFlow, not through the returned Job.
     */
    override fun redirectToRefreshWebviewJob(url: String, isBravetroIt: Boolean): Job {
        return launchCoroutine {
            refreshRedirectHelper.redirectToRefreshWebviewSuspend(url, isBravetroIt)
        }
    }

    override fun consumeRedirect() {
        refreshRedirectHelper.consumeRedirect()
    }
}
