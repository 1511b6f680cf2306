/*
 * Connects the dematerialized card screen to navigation. A NavController extension navigates to
 * the Dematerialized route in the card graph. The composable destination gets its view model from
 * Hilt and renders the screen from the view model's UI state. Screen callbacks become tracking
 * calls, view model jobs or URI openings. View model events become platform actions through
 * services read from composition locals, and snackbar states from the view model are shown on a
 * remembered host state.
 */
package it.bravetro.app.view.card.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.BrightnessEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.view.card.screen.CardDematerializedScreen
import it.bravetro.app.view.card.viewmodel.CardDematerializedViewModel
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.widget.toolbar.CustomToolbar

/**
 * The fromSplash flag travels inside the route object and defaults to false, so plain callers
 * navigate as if not coming from the splash.
 */
fun NavController.navigateToCardDematerialized(fromSplash: Boolean = false) {
    navigate(BravetroGraph.CardGraph.Dematerialized(fromSplash))
}

@Composable
fun CardDematerializedDestination() {
    val navigator = localNavController.current
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Read here because the copy-coupon event is handled in this destination rather than inside
    // the screen.
    val acm = LocalClipboardManager.current
    val vm = hiltViewModel<CardDematerializedViewModel>()
    // The same host state goes to the screen for display and to the snackbar collector at the end,
    // so collected states appear in the screen's host.
    val hostState = rememberSnackbarHostState()

    // The onOkPressed handler returns true for every dialog id, and only the couponing bottom
    // sheet request code also records a tracking action.
    vm.manageUiState(
        onOkPressed = { id, _ ->
            if (id == CardDematerializedViewModel.REQ_CODE_COUPONING_BOTTOM_SHEET) vm.trackingHelper.trackAction_CoupCTAChiudiNovita()
            true
        },
    ) { uiState ->
        CardDematerializedScreen(
            uiState = uiState,
            snackbarHostState = hostState,
            onToolbarAction = CustomToolbar.ToolbarAction { id: String ->
                val activity = context.toFragmentActivitySafe()
                // The ids are matched as raw strings, so any id other than these two is silently
                // ignored.
                when (id) {
                    "top_bar_action_rotate" -> {
                        // The context may not resolve to a FragmentActivity, and in that case the
                        // rotate action does nothing.
                        if (activity != null) activity.rotateActivity()
                    }

                    "top_bar_action_phone" -> vm.phoneCallJob()

                    else -> {}
                }
            },
            openCardDetail = { navigator.navigateToCardDetail { popUpTo<BravetroGraph.CardGraph.Dematerialized> { inclusive = true }; launchSingleTop = true } },
            copyCodeCoupon = { type, status, code, description, cooperativeCode, couponCode, ecommerce ->
                vm.trackingHelper.trackAction_tapCouponCopyEcommerceCode(type = type, state = status, code = code, eanCode = description, cooperativeCode = cooperativeCode, digitalPromocode = couponCode, isTravel = ecommerce)
                vm.onCouponCodeClickJob(couponCode)
            },
            openCouponNotAvailable = uriHandler::openUri,
            ecommerceOnClickCallback = uriHandler::openUri,
            ecommerceTrackingData = {},
            ecommerceOnScrollCallback = vm.trackingHelper::trackAction_CoupSWITCHBuoniSconto,
            onCardViewpagerPageChange = vm::onPagerPageChange,
            onRecallPanelVisibilityChange = { visible: Boolean -> if (visible) vm.trackingHelper.trackPage_FunctionsCard() },
            onCouponClick = { coupon ->
                vm.trackingHelper.trackPage_CoupBarcodeBuonoSconto(
                    type = coupon.typeSpecification.type,
                    state = coupon.trackingState ?: "",
                    code = coupon.idCoupon ?: "",
                    eanCode = (coupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
                    cooperativeCode = coupon.couponCooperativeCode ?: "",
                    digitalPromocode = coupon.ecommerceCouponCode,
                    isTravel = coupon.travel
                )
            },
        )
    }

    // Called with no arguments, so it does not depend on the UI state or the view model.
    BrightnessEffect()

    // EVENT MANAGING AREA
    vm.manageUiEvents {
        // Each event maps to one platform action: a phone call with the event's number, or a
        // clipboard write.
        when (it) {
            is CardDematerializedViewModel.Event.PhoneCall -> {
                ExternalIntentUtils.performPhoneCall(context, it.number)
            }

            is CardDematerializedViewModel.Event.CopyCouponCode -> {
                // The clipboard manager takes annotated text, so the plain coupon code is wrapped
                // before it is set.
                acm.setText(AnnotatedString(it.couponCode))
            }
        }
    }

    // Collection follows the lifecycle, and each emitted state is passed to the host state the
    // screen displays.
    vm.snackbarFlow.collectAsEffectWithLifecycle { state: BravetroSnackBarState ->
        hostState.showBravetroSnackBar(state)
    }

    // The rating effect receives the whole view model.
    InAppRatingTriggerEffect(viewModel = vm)
}
