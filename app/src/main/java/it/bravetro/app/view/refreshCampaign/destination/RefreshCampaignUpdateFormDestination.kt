/*
 * Connects the refresh-campaign update form view model to its screens, navigation and tracking.
 * Screen actions and the back button go to view model jobs such as tryExitJob, and the view model
 * answers with Redirection events that this function turns into navigation calls and tracking
 * taps. isIVAgreementNonNull is read by every tracking call and sets the UTM source of web links.
 * An OK on the exit-confirmation error resumes the exit stored in its result bundle, and the
 * coupon-choice screen is composed beside the form only while its state is visible.
 */
package it.bravetro.app.view.refreshCampaign.destination

import android.os.Build
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.profile.destination.navigateToProfile
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignCouponChoiceScreen
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignUpdateFormActions
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignUpdateFormScreen
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignUpdateFormViewModel
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignUpdateFormViewModel.Redirection

@Composable
fun RefreshCampaignUpdateFormDestination() {
    val navController = localNavController.current
    val vm: RefreshCampaignUpdateFormViewModel = hiltViewModel()
    // The cast to the concrete helper type throws ClassCastException if the view model holds any
    // other implementation.
    val trackingHelper = vm.trackingHelper as RefreshCampaignTrackingHelper
    // True only when userAgreementMissing has a value whose agreementsList is non-null and
    // non-empty; a null value or a null list both end in false through the elvis operator.
    val isIVAgreementNonNull by remember {
        derivedStateOf {
            vm.userAgreementMissing.value?.let { userAgreementMissingUIState ->
                val agreementsList = userAgreementMissingUIState.agreementsList

                agreementsList?.isNotEmpty()
            } ?: false
        }
    }

    val couponChoiceState by vm.couponChoiceUiState.collectAsStateWithLifecycle()

    // Back presses are not popped here but go through tryExitJob with Exit(true), so leaving
    // follows the same view model path as the screen's own exit action.
    BackHandler {
        vm.tryExitJob(RefreshCampaignUpdateFormActions.Exit(true))
    }

    UnitEffect {
        vm.flushUpdateStatesJob()
    }

    vm.manageUiEvents {
        when (it) {
            is Redirection.Next -> {
                navController.navigateToRefreshCampaignThankYouPage(
                    newEmail = it.newEmail,
                    travelCouponChosen = it.travelCouponChosen
                )
            }

            is Redirection.Exit -> {
                // The tap is tracked before popBackStack, while this destination is still current.
                trackingHelper.tapSuCtaChiudi(isIVAgreementNonNull)

                navController.popBackStack()
            }

            is Redirection.WebviewLink -> {
                val url = it.url
                // The UTM source ends in "off" when isIVAgreementNonNull is true and "on" when it
                // is false, e.g. true gives "modale_refresh_quarto_consenso_off". A null url
                // leaves utmUrl null.
                val utmUrl = url?.let {
                    it.appendRefreshUtmParams(
                        utmSource = "modale_refresh_quarto_consenso_${if (isIVAgreementNonNull) "off" else "on"}"
                    )
                }

                // Tracking runs only for a non-null utmUrl, yet the web view below still opens
                // with a null url.
                utmUrl?.let { trackingHelper.tapSuLinkBravetroIt(it, isIVAgreementNonNull) }

                // The form is popped first, so back from the web view does not return to it.
                navController.popBackStack()

                navController.navigateToWebView(
                    UrlInfo(
                        url = utmUrl
                    )
                )
            }

            is Redirection.Profile -> {
                trackingHelper.tapSuLinkProfilo(isIVAgreementNonNull)

                navController.navigateToProfile {
                    flushBackStack()
                }
            }

            is Redirection.PdfReaderLink -> {
                // Same pop-then-open order as the web link, but the UrlInfo from the event is used
                // without UTM parameters or tracking.
                navController.popBackStack()

                navController.navigateToWebView(it.urlInfo)
            }
        }
    }

    // The trailing lambda receives the current uiState and builds the form inside it.
    vm.manageUiState(
        onNavigate = { _, _ ->
            true
        },
        onOkPressed = { requestCode, result ->
            // Resumes the exit action carried back in the result bundle
            if (requestCode == RefreshCampaignUpdateFormViewModel.ERROR_CONFIRM_EXIT_REQ_CODE) {
                // From API 33 the typed getParcelable overload is used; older versions use the
                // deprecated untyped call with a safe cast. A missing bundle, missing key or
                // another type all give null, and the dialog OK then does nothing.
                val exitAction: RefreshCampaignUpdateFormActions? = result?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(
                            "EXIT_ACTION",
                            RefreshCampaignUpdateFormActions::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        result.getParcelable<Parcelable>("EXIT_ACTION") as? RefreshCampaignUpdateFormActions
                    }
                }

                if (exitAction != null) {
                    // Passes true as a second argument, which the back-press and screen-action
                    // calls to tryExitJob leave out.
                    vm.tryExitJob(exitAction, true)
                }
            }

            true
        }
    ) {
        uiState ->

        LaunchedEffect((uiState.agreementsUIState == null)) {
            if (uiState.agreementsUIState != null) {
                trackingHelper.paginaModaleRefreshIVConsensoValorizzato(isIVAgreementNonNull)
            }
        }

        RefreshCampaignUpdateFormScreen(
            state = uiState,
            onAgreementsItemAction = vm::manageActionAgreements,
            onBottomButtonClick = vm::agreementsBottomButtonClickedJob,
        ) {
            when (it) {
                is RefreshCampaignUpdateFormActions.Exit -> {
                    vm.tryExitJob(it)
                }

                is RefreshCampaignUpdateFormActions.PhoneNumberIsFocused -> {
                    vm.updatePhoneFocus(true)
                }

                is RefreshCampaignUpdateFormActions.UpdatePhoneNumber -> {
                    // Entering a number also clears the focus flag that PhoneNumberIsFocused set.
                    vm.updatePhoneFocus(focused = false)

                    vm.updatePhoneNumber(it.phoneNumber)
                }

                is RefreshCampaignUpdateFormActions.UpdateSelectedEmail -> {
                    vm.updateEmail(it.email)
                }

                is RefreshCampaignUpdateFormActions.OpenProfile -> {
                    // Profile, rules and link actions all pass through tryExitJob, which leads to
                    // the Profile, PdfReaderLink or WebviewLink redirections handled above.
                    vm.tryExitJob(it)
                }

                is RefreshCampaignUpdateFormActions.OpenRulesAndInformative -> {
                    vm.tryExitJob(it)
                }

                is RefreshCampaignUpdateFormActions.OpenBravetroItLink -> {
                    vm.tryExitJob(it)
                }

                is RefreshCampaignUpdateFormActions.OnFirstCheckChange -> {
                    vm.updateFirstCheckbox(it.checked)
                }

                is RefreshCampaignUpdateFormActions.OnSecondCheckChange -> {
                    vm.updateSecondCheckbox(it.checked)
                }
            }
        }

        // Composed only while visibility is true; its back button calls flushCouponChoice, and
        // continue calls confirmCouponChoice.
        if (couponChoiceState.visibility) {
            RefreshCampaignCouponChoiceScreen(
                state = couponChoiceState,
                onCouponClick = vm::updateCouponChoice,
                onContinueButtonClick = vm::confirmCouponChoice,
                onBackButtonClick = vm::flushCouponChoice,
            )
        }
    }
}
