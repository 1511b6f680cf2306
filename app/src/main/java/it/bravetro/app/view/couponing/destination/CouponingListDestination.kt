/*
 * Builds the navigation destination for the coupon list screen by wiring a Hilt-provided
 * CouponListViewModel to CouponingListScreen and the NavController. UI state is rendered through
 * manageUiState, and a null state renders nothing. One-off events come back through manageUiEvents
 * and become navigation, clipboard writes and snackbars. User taps are first sent to the view
 * model's tracking helper, then either navigate or ask the view model to act. The screen and the
 * event handler share one snackbar host state, so snackbars posted by events appear on the list
 * screen.
 */
package it.bravetro.app.view.couponing.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.view.couponing.CouponListViewModel
import it.bravetro.app.view.couponing.CouponListViewModel.Event
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.couponing.screen.CouponingListScreen
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.svgamification.destination.navigateToGamificationDashboard

/**
 * The flag is stored in the typed List route, so callers that omit it get the gamification banner
 * enabled.
 */
fun NavController.navigateToCouponing(enableGamificationBanner: Boolean = true) {
    navigate(BravetroGraph.CouponingGraph.List(enableGamificationBanner))
}

@Composable
fun CouponingListDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<CouponListViewModel>()
    val context = LocalContext.current
    val snackbarHostState = rememberSnackbarHostState()

    // Fires on every ON_RESUME, so the overview tracking repeats each time the user returns from
    // the detail, tutorial or gamification screens, not only on first entry.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.trackOverviewIniziativaJob() }

    viewModel.manageUiState(
        onDismiss = { code, _ ->
            // Code 999 closes the coupon list
            when (code) {
                // Any other dismiss code matches no branch, so the list stays on screen.
                CouponListViewModel.REQ_CODE_COUPONING_DISABLED_IN_CONFIG -> {
                    navController.popBackStack()
                }
            }
        },
        content = {
            CouponingListScreen(
                it ?: return@manageUiState,
                snackbarHostState,
                onCouponClick = { coupon ->
                    viewModel.trackingHelper.trackAction_CoupCardBuono(
                        type = coupon.typeSpecification.type,
                        state = coupon.trackingState.orEmpty(),
                        code = coupon.idCoupon.orEmpty(),
                        eanCode = (coupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
                        cooperativeCode = coupon.couponCooperativeCode.orEmpty(),
                        digitalPromocode = coupon.ecommerceCouponBarState?.couponCode,
                        isTravel = coupon.travel
                    )
                    navController.navigateToCouponDetail(coupon.uuid, "Offerte")
                },
                onCouponCodeClicked = { coupon ->
                    coupon.ecommerceCouponCode?.let {
                        // Runs only when the coupon has an ecommerce code. The tracking call is
                        // made before the copy is requested. Unlike the card tap, a missing
                        // promocode is sent here as an empty string rather than null.
                        viewModel.trackingHelper.trackAction_tapCouponCopyEcommerceCode(
                            type = coupon.typeSpecification.type,
                            state = coupon.trackingState.orEmpty(),
                            code = coupon.idCoupon.orEmpty(),
                            eanCode = ((coupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode),
                            cooperativeCode = coupon.couponCooperativeCode.orEmpty(),
                            digitalPromocode = coupon.ecommerceCouponBarState?.couponCode.orEmpty(),
                            isTravel = coupon.travel
                        )
                        // The view model is only asked to copy here; the clipboard itself is
                        // written in the CopyCouponCode event branch below, which uses the Android
                        // context.
                        viewModel.copyCouponCodeJob(couponCode = it)
                    }
                },
                onSVGamificationClick = {
                    viewModel.trackSVGamificationClickJob()
                    navController.navigateToGamificationDashboard()
                }, onTutorialIconClicked = {
                    navController.navigateToCouponingTutorial()
                })
        }
    )

    // Each event maps to one side effect. OpenTutorial and Back repeat actions that the screen's
    // tutorial icon and the dismiss handler also perform.
    viewModel.manageUiEvents {
        when (it) {
            is Event.OpenTutorial -> navController.navigateToCouponingTutorial()
            is Event.CopyCouponCode -> {
                // The code is put on the clipboard before the event's snackbar is shown on the
                // same host state the screen uses.
                AndroidUtils.copyToClipBoard(
                    context,
                    "Codice Coupon Bravetro",
                    it.couponCode
                )
                snackbarHostState.showBravetroSnackBar(it.snackbarState)
            }

            is Event.OpenDetail -> navController.navigateToCouponDetail(
                uuid = it.couponSelected.uuid,
                sectionName = "Offerte"
            )

            is Event.Back -> navController.popBackStack()
        }
    }

    // Receives the same hiltViewModel instance as the list screen rather than obtaining its own.
    InAppRatingSheet(viewModel = viewModel)
}
