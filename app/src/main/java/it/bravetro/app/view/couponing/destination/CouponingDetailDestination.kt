/*
 * Builds the coupon detail screen and offers a navigation helper to reach it. The destination gets
 * its view model from Hilt and draws content from the view model's UI state. Click callbacks from
 * the screen log a tracking action and then open the given URI. One-shot events copy the coupon
 * code to the clipboard, and snackbar messages go to the same host state that the screen uses.
 */
package it.bravetro.app.view.couponing.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.BrightnessEffect
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.view.couponing.CouponDetailViewModel
import it.bravetro.app.view.couponing.screen.CouponDetailScreen
import it.bravetro.app.view.couponing.state.CouponDetailState
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect

/**
 * Extension function per navigare al dettaglio di un coupon.
 */
fun NavController.navigateToCouponDetail(uuid: String, sectionName: String? = null) {
    // The route carries the coupon uuid and an optional section name, which is null when the
    // caller omits it.
    this.navigate(BravetroGraph.CouponingGraph.Detail(uuid, sectionName))
}

@Composable
fun CouponingDetailDestination() {
    val viewModel = hiltViewModel<CouponDetailViewModel>()
    val clipboardManager = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    val snackBarHostState = rememberSnackbarHostState()

    viewModel.manageUiState { state ->
        when (state) {
            // Coupon non trovato: si torna alla schermata precedente
            is CouponDetailState.CouponNotFound -> {
                // The controller is read here, in composable scope, so the effect can pop back to
                // the previous screen.
                val navController = localNavController.current
                UnitEffect {
                    navController.popBackStack()
                }
            }

            is CouponDetailState.Filled -> {
                CouponDetailScreen(
                    state,
                    snackbarHostState = snackBarHostState,
                    onCouponCodeClick = viewModel::onCouponCodeClickedJob,
                    onCouponTermsAndConditionsClick = {
                        viewModel.trackingHelper.trackAction_CoupCTATerminiCondizioni()
                        uriHandler.openUri(it)
                    },
                    onCouponMoreDetailClick = {
                        viewModel.trackingHelper.trackAction_CoupCTADettagliAggiuntivi()
                        uriHandler.openUri(it)
                    },
                )
            }
            // With no state yet, nothing is drawn.
            null -> {}
        }
    }

    // Runs for every state, outside the state branches.
    BrightnessEffect()

    viewModel.manageUiEvents { event: CouponDetailViewModel.Event ->
        when (event) {
            is CouponDetailViewModel.Event.CopyCouponCode ->
                clipboardManager.setText(AnnotatedString(event.couponCode))
        }
    }

    // Uses the host state created above, so messages show in the screen's own snackbar host.
    viewModel.snackbarFlow.collectAsEffectWithLifecycle {
        snackBarHostState.showBravetroSnackBar(it)
    }

    InAppRatingTriggerEffect(viewModel)
}
