/*
 * Hosts the home screen and ties its view model to navigation, tracking and bottom sheets.
 * navigateToHome either moves the current NavController to the home graph or starts MainActivity.
 * HomeDestination builds HomeScreen from the view model's UI state, gives it callbacks that track
 * and then navigate, and turns the view model's one-off events into navigation, clipboard or Unity
 * launches. HomeBottomSheets takes each pending "spam" from the view model and shows it as a
 * sheet, a snackbar or a navigation, then consumes it. A single snackbar host state is created in
 * HomeDestination and shared by the screen and the sheet logic.
 */
package it.bravetro.app.view.main.destination

import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.main.state.HeyBravetroWidgetUIState
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import it.bravetro.app.commons.activitycontracts.rememberUnityLauncherForActivityResult
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.commons.extensions.onSuccess
import it.bravetro.app.commons.extensions.subStringSafe
import it.bravetro.app.commons.extensions.toUri
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.composeNavigationLog
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.navigateWithBanner
import it.bravetro.app.compose.navigation.popUpToHome
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.GamificationSnackbarState
import it.bravetro.app.compose.state.NearbyStoresSnackbarState
import it.bravetro.app.compose.state.dismissBravetroSnackBar
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.bundle.InAppMessagePersistencyType
import it.bravetro.app.utils.AndroidUtils
import it.bravetro.app.utils.diff
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.antecplus.bottomsheet.AnteCPlusReminderBottomSheet
import it.bravetro.app.view.antecplus.viewmodel.AnteCPlusReminderViewModel
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.navigateToAddCardPlus
import it.bravetro.app.view.common.dialog.rememberBravetroSheetState
import it.bravetro.app.view.common.shortcut.modelview.HomeShortcutItem
import it.bravetro.app.view.common.spotlightBanner.modelview.SpotlightModelView
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.contactus.destination.navigateToContactUs
import it.bravetro.app.view.couponing.destination.navigateToCouponDetail
import it.bravetro.app.view.couponing.modelview.CouponListItemUIState
import it.bravetro.app.view.digitalpreferences.destination.navigateToDigitalPreferences
import it.bravetro.app.view.digitalstamp.destination.navigateToDigitalStampsHub
import it.bravetro.app.view.ecommerce.common.manageHeyBravetroRedirection
import it.bravetro.app.view.inapprating.bottomsheet.InAppRatingSheet
import it.bravetro.app.view.inapprating.bottomsheet.rememberInAppRatingSheetState
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.inapprating.tracking.InAppRatingTrackingHelper
import it.bravetro.app.view.leaflets.destination.navigateToLeafletProducts
import it.bravetro.app.view.leaflets.helper.manageOnSheetPrimaryButtonReqCode
import it.bravetro.app.view.leaflets.helper.manageTSOnSheetShown
import it.bravetro.app.view.leaflets.screen.LeafletProductsAction
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.HomeViewModel
import it.bravetro.app.view.main.MainActivity
import it.bravetro.app.view.main.bottomsheet.HomeCardPlusRequestBottomSheet
import it.bravetro.app.view.main.bottomsheet.HomeGamificationBottomSheet
import it.bravetro.app.view.main.bottomsheet.rememberHomeGamificationBottomSheetState
import it.bravetro.app.view.main.modelview.HomeSpam
import it.bravetro.app.view.main.screen.HomeScreen
import it.bravetro.app.view.mipremio.destination.navigateToMiPremio
import it.bravetro.app.view.notifications.destination.navigateToNotifications
import it.bravetro.app.view.splash.destination.navigateToOnBoardingTutorial
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.sustainability.destination.navigateToSustainability
import it.bravetro.app.view.svgamification.destination.navigateToGamificationDashboard
import it.bravetro.app.view.svgamification.destination.navigateToGamificationWebView
import it.bravetro.app.view.utils.toFragmentActivitySafe
import it.bravetro.app.view.widget.toolbar.CustomToolbar
import it.bravetro.app.view.yourstores.destination.navigateToYourStores
import it.bravetro.app.view.yourstores.navigation.navigateToStoreDetail
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Uses the NavController's own context to find the hosting activity, so the result depends on
 * where this controller lives.
 */
fun NavController.navigateToHome() {
    // The activity found here decides between navigating inside the graph and starting
    // MainActivity.
    val activity = context.findClosestActivity()
    // Without a resolvable activity, nothing happens.
    activity ?: return
    // Outside MainActivity this NavController cannot reach the home graph, so MainActivity is
    // started instead.
    if (activity !is MainActivity) {
        // This branch does no graph navigation, so the caller's back stack is left as it is.
        MainActivity.start(context)
        return
    }

    // flushBackStack is applied inside the same options block, so it takes effect as part of this
    // single navigate call.
    navigate(BravetroGraph.HomeGraph) {
        // If Home is already on top, it is reused rather than pushed a second time.
        launchSingleTop = true
        flushBackStack()
    }
}
/**
 * Must be composed where localNavController has a value, since every navigation callback and event
 * handler below uses the controller read from it.
 */
@Composable
fun HomeDestination() {
    val navController = localNavController.current
    // The context is captured once and used by the store locator redirects, the clipboard copy and
    // the leaflet action.
    val context = LocalContext.current
    // hiltViewModel binds the HomeViewModel to the current ViewModelStoreOwner, so the same
    // instance is returned across recompositions while this destination stays on the back stack.
    val viewModel: HomeViewModel = hiltViewModel()

    // This one host state is passed both to HomeScreen, which renders snackbars, and to
    // HomeBottomSheets, which shows spam snackbars and watches which one leaves the screen.
    val snackbarHostState = rememberSnackbarHostState()

    // The launcher is registered during composition and used later by the OpenUnity event. Its
    // result callback is refreshGamificationProfileJob, so coming back from the Unity activity
    // triggers that refresh.
    val unityLauncher = rememberUnityLauncherForActivityResult(
        viewModel::refreshGamificationProfileJob
    )

    // Tracked from an effect, so recomposition does not send the page view again.
    UnitEffect { viewModel.trackingHelper.trackState_VisualizzazioneHomePage() }

    // The request-code handler always returns true. Both handlers pass empty strings for the two
    // text arguments.
    viewModel.manageUiState(
        onOkPressed = { reqCode, data ->
            viewModel.manageOnSheetPrimaryButtonReqCode(navController, reqCode, "", "", data)
            true
        }, onBottomSheetUiStateChange = { reqCode, bundle ->
            viewModel.manageTSOnSheetShown(reqCode, bundle, "", "")
        }
    ){ state ->
        val state = state ?: return@manageUiState

        // Toolbar taps go straight to the view model; this destination adds no tracking or
        // navigation of its own for them.
        val onToolbarAction = CustomToolbar.ToolbarAction(viewModel::onTopBarActionClickedJob)

        // These are bound method references, so HomeScreen's callback arguments reach the view
        // model unchanged, for example the BannerItem and Int of a banner click.
        val onBannerClicked: (BannerItem, Int) -> Unit = viewModel::onBannerClickedJob
        val onFavoriteStoreClick: () -> Unit = viewModel::onFavoriteStoreClickedJob
        val onDressingDialogClosed: () -> Unit = viewModel::dressingDialogClosedJob
        val onHeyBravetroWidgetClick: (HeyBravetroWidgetUIState.Card.WidgetButton) -> Unit = viewModel::heyBravetroWidgetItemClickedJob
        val onDressingBackgroundError: () -> Unit = viewModel::dressingBackgroundFailedToLoadJob

        // The String given by HomeScreen is forwarded as it is to mark that tooltip as seen.
        val onTooltipDismissed: (String) -> Unit = viewModel::updateTooltipStatusAsSeenJob

        // Navigation runs before tracking here, while the shortcut handler below tracks first.
        val onYourStoresClick: () -> Unit = {
            navController.navigateToYourStores()
            viewModel.trackingHelper.trackAction_Hp_Item_Componente_Homepage()
        }

        // Every shortcut tap is tracked before the branch runs, so the three kinds are tracked the
        // same way even though SearchShop starts an activity and the others navigate.
        val onShortcutItemClick: (HomeShortcutItem) -> Unit = { shortcutItem ->
            viewModel.trackingHelper.tapSuComponenteShortcut(shortcutItem)

            when(shortcutItem) {
                is HomeShortcutItem.SearchShop -> redirectToStoreLocator(context)
                is HomeShortcutItem.Sustainability -> navController.navigateToSustainability()
                is HomeShortcutItem.ContactUs -> navController.navigateToContactUs()
            }
        }

        val onBannerAction: (SpotlightModelView) -> Unit = { action ->
            when {
                // The first matching flag wins, so a banner that is both gamification and MiPremio
                // goes to the dashboard. A banner that matches no flag does nothing.
                action.isGamification -> {
                    viewModel.trackingHelper.trackAction_TapSuBannerGamification()
                    navController.navigateToGamificationDashboard()
                }
                action.isMiPremio -> {
                    viewModel.trackingHelper.trackAction_TapHomePageBannerMiPremioCatalog()
                    navController.navigateToMiPremio()
                }
                action.isStampsCollection -> {
                    // A banner without a title is tracked with an empty string.
                    viewModel.trackingHelper.trackAction_TapSuBannerBollinoDigitale(action.title ?: "")
                    navController.navigateToDigitalStampsHub()
                }
                // Unlike the three branches above, the digital preferences banner navigates
                // without any tracking call.
                action.isDigitalPreferences -> navController.navigateToDigitalPreferences()
            }
        }

        // The action runs only when the context resolves to a FragmentActivity; otherwise the tap
        // is dropped silently.
        val onLeafletAction: (LeafletProductsAction) -> Unit = { action ->
            context.toFragmentActivitySafe()?.let {
                // Only OpenProduct and AddToFavorites do anything; every other
                // LeafletProductsAction is ignored by the else branch.
                when (action) {
                    is LeafletProductsAction.OpenProduct ->
                        viewModel.redirectToLeafletJob(action.uuid)
                    is LeafletProductsAction.AddToFavorites->
                        viewModel.manageLeafletFavoriteProductsJob("", action.uuid).onSuccess {
                            // The favorite tap is tracked only when the job succeeds.
                            viewModel.trackingHelper.tapAggiungiORimuoviAPreferiti(action.uuid, "", "", false, false)
                        }
                    else -> Unit
                }
            }
        }

        // Each gamification branch first tracks the tap as a temporary in-app message, labeled
        // with the world number from gamCurrentWorld. Only then does it open Unity or the
        // dashboard.
        val onSnackbarAction: (BravetroSnackBarState) -> Unit = { snackbarUiState ->
            when (snackbarUiState) {
                is NearbyStoresSnackbarState -> redirectToStoreLocator(context)
                is GamificationSnackbarState.NewPlay -> {
                    // The tracked card title is capped at the first 100 characters of the message.
                    TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggioGamification(
                        persistencyType = InAppMessagePersistencyType.TEMPORANEO,
                        messageName = snackbarUiState.message.subStringSafe(0, 100),
                        linkTitle = "CLICCA QUI E GIOCA",
                        numeroEdizione = snackbarUiState.gamCurrentWorld.toString()
                    )
                    // Play snackbars launch Unity, while coupon and level snackbars open the
                    // dashboard.
                    viewModel.openUnityJob()
                }
                is GamificationSnackbarState.ReminderPlays -> {
                    // Tracked and handled exactly like NewPlay, with the same link title and the
                    // Unity launch.
                    TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggioGamification(
                        persistencyType = InAppMessagePersistencyType.TEMPORANEO,
                        messageName = snackbarUiState.message.subStringSafe(0, 100),
                        linkTitle = "CLICCA QUI E GIOCA",
                        numeroEdizione = snackbarUiState.gamCurrentWorld.toString()
                    )
                    viewModel.openUnityJob()
                }
                is GamificationSnackbarState.ReminderCoupons -> {
                    // Coupon and level reminders use a different link title from the play
                    // reminders.
                    TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggioGamification(
                        persistencyType = InAppMessagePersistencyType.TEMPORANEO,
                        messageName = snackbarUiState.message.subStringSafe(0, 100),
                        linkTitle = "CLICCA QUI E APRI",
                        numeroEdizione = snackbarUiState.gamCurrentWorld.toString()
                    )
                    // Only ReminderCoupons passes true to the dashboard.
                    navController.navigateToGamificationDashboard(true)
                }
                is GamificationSnackbarState.FinishingLevel -> {
                    // Same tracking as ReminderCoupons, but the dashboard is opened with its
                    // default argument instead of true.
                    TrackingManager.IN_APP_MSG.trackAction_TapLinkMessaggioGamification(
                        persistencyType = InAppMessagePersistencyType.TEMPORANEO,
                        messageName = snackbarUiState.message.subStringSafe(0, 100),
                        linkTitle = "CLICCA QUI E APRI",
                        numeroEdizione = snackbarUiState.gamCurrentWorld.toString()
                    )
                    navController.navigateToGamificationDashboard()
                }
            }
        }

        // The argument is ignored, so this dismisses whatever snackbar the host is showing.
        val onSnackbarDismiss: (BravetroSnackBarState) -> Unit = { snackbarHostState.dismissBravetroSnackBar() }

        // Tracks, then opens the coupon detail with the fixed origin "Coup_HP". Missing state, id
        // and cooperative code are tracked as empty strings. eanCode is sent only for a
        // DiscountType coupon and is null for any other, while digitalPromocode stays nullable.
        val onHomeEventCouponClick: (CouponListItemUIState) -> Unit = { itemCoupon ->
            viewModel.trackingHelper.trackAction_TapCoupHome(
                type = itemCoupon.typeSpecification.type,
                state = itemCoupon.trackingState ?: "",
                code = itemCoupon.idCoupon ?: "",
                eanCode = (itemCoupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
                cooperativeCode = itemCoupon.couponCooperativeCode ?: "",
                digitalPromocode = itemCoupon.ecommerceCouponCode,
                isTravel = itemCoupon.travel
            )
            navController.navigateToCouponDetail(itemCoupon.uuid, "Coup_HP")
        }

        // Unlike the click handler, this tracks state from state.name rather than trackingState,
        // and a missing ecommerce code becomes an empty string both in tracking and in the copy
        // request.
        val onHomeEventCouponCopy: (CouponListItemUIState) -> Unit = { itemCoupon ->
            viewModel.trackingHelper.trackAction_tapCouponCopyEcommerceCode(
                type = itemCoupon.typeSpecification.type,
                state = itemCoupon.state.name,
                code = itemCoupon.idCoupon ?: "",
                eanCode = (itemCoupon.typeSpecification as? CouponListItemUIState.DiscountType)?.eanCode,
                cooperativeCode = itemCoupon.couponCooperativeCode ?: "",
                digitalPromocode = itemCoupon.ecommerceCouponCode ?: "",
                isTravel = itemCoupon.travel
            )
            viewModel.copyCouponCodeJob(itemCoupon.ecommerceCouponCode ?: "")
        }

        // The arguments are positional, so they must follow HomeScreen's parameter order.
        // onYourStoresClick sits between onFavoriteStoreClick and onDressingDialogClosed.
        HomeScreen(
            state,
            snackbarHostState,
            onToolbarAction,
            onBannerClicked,
            onFavoriteStoreClick,
            onYourStoresClick,
            onDressingDialogClosed,
            onHeyBravetroWidgetClick,
            onShortcutItemClick,
            onBannerAction,
            onLeafletAction,
            onDressingBackgroundError,
            onTooltipDismissed,
            onSnackbarAction,
            onSnackbarDismiss,
            onHomeEventCouponClick,
            onHomeEventCouponCopy,
        )

        // The sheets are composed inside the state block, so they exist only once the view model
        // has produced a non-null state.
        HomeBottomSheets(viewModel, snackbarHostState, navController)
    }

    viewModel.manageHeyBravetroRedirection()
    // Each one-off event from the view model maps to one action here: mostly navigation, plus the
    // clipboard copy and the Unity launch.
    viewModel.manageUiEvents { event ->
        when (event) {
            is HomeViewModel.Event.OpenLeaflet -> {
                // The product card tap is tracked before the leaflet navigation starts.
                viewModel.trackingHelper.tapSuCardProdotto(event.uuid, event.leafletId, event.anacanId)
                // The four leaflet values from the event are forwarded in this positional order.
                navController.navigateToLeafletProducts(
                    event.leafletId,
                    event.anacanId,
                    event.mainMechanical,
                    event.pdfUrl
                )
            }
            is HomeViewModel.Event.CopyCouponCode -> AndroidUtils.copyToClipBoard(context, "Codice Coupon Bravetro", event.couponCode)
            is HomeViewModel.Event.OpenGamificationWebview -> navController.navigateToGamificationWebView(event.urlInfo)
            is HomeViewModel.Event.NavigateToUri -> {
                // A null url becomes an empty Uri, which then goes through the same deep-link
                // check.
                val uri = event.urlInfo.url.orEmpty().toUri()
                // URLs that match a deep link in the graph open in the app; any other URL opens in
                // the web view with the same urlInfo.
                if (navController.graph.hasDeepLink(uri)) {
                    navController.navigate(uri)
                } else {
                    navController.navigateToWebView(event.urlInfo)
                }
            }
            is HomeViewModel.Event.OpenUnity -> unityLauncher.launch(event.bundle)
            is HomeViewModel.Event.NavigateToLogin -> navController.navigateToLogin()
            is HomeViewModel.Event.NavigateToNotifications -> navController.navigateToNotifications()
            is HomeViewModel.Event.NavigateToOnBoardingTutorial -> navController.navigateToOnBoardingTutorial()
            is HomeViewModel.Event.NavigateToDestination -> navController.navigate(event.route)
            is HomeViewModel.Event.OpenWebview -> navController.navigateToWebView(event.urlInfo)
            is HomeViewModel.Event.BannerNavigate -> navController.navigateWithBanner(event.item)
            is HomeViewModel.Event.NavigateThroughLogin -> {
                // The NavController and uri are handed to the deep links helper, which performs
                // the navigation itself.
                viewModel.deepLinksHelper.navigateThroughLogin(navController, event.uri)
            }
            is HomeViewModel.Event.OpenStoreDetail -> navController.navigateToStoreDetail(event.anacanId)
            is HomeViewModel.Event.NavigateToDeepLink -> {
                // Unlike NavigateToUri, an unmatched deep link has no web fallback and is only
                // logged.
                if (navController.graph.hasDeepLink(event.uri)) {
                    // Here the event carries a ready Uri, while NavigateToUri builds one from a
                    // possibly null url string.
                    navController.navigate(event.uri)
                }
                else {
                    composeNavigationLog("no deepLink found")
                }
            }

            is HomeViewModel.Event.NavigateToNavBarDeepLink -> {
                // The event names the target graph directly, not a uri, so no deep-link check is
                // needed.
                navController.navigate(event.graph) {
                    // This is the bottom-bar pattern: popping to Home saves the popped tab's
                    // state, restoreState brings back the target graph's saved state, and
                    // launchSingleTop stops reselecting the same tab from stacking it.
                    popUpToHome {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
            }
        }
    }

    // Notifications refresh on every resume, not only on first composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.updateNotificationsJob() }
}

/**
 * Owns the four sheet states and links them to the view model's spam queue. A spam is shown when
 * it arrives, and each sheet callback consumes its own spam type when the sheet is closed or acted
 * on.
 */
@Composable
private fun HomeBottomSheets(
    viewModel: HomeViewModel,
    state: SnackbarHostState,
    controller: NavController
) {
    // Each state is remembered here, so it survives recomposition, and only the collector below
    // and the matching sheet's callbacks open or close it.
    val anteCPlusReminderSheetState = rememberBravetroSheetState()
    val cardPlusRequestSheetState = rememberBravetroSheetState()
    // This state also carries a type field that the gamification sheet and its callbacks read.
    val gamificationSheetState = rememberHomeGamificationBottomSheetState()
    val inAppRatingSheetState = rememberInAppRatingSheetState()

    // Kept as a local so the collector below reads the view model's flow of the next pending spam.
    val nextSpamFlow = viewModel.nextSpamFlow
    // Emits the snackbar that was replaced or dismissed, once the current one changes
    val snackbarEventFlow = remember(state) {
        // The diff pairs each value with the one before it and keeps the previous one.
        // filterNotNull drops the first change from no snackbar to a shown one. Only
        // BravetroSnackBarState visuals pass, so other snackbars on this host never consume spam.
        snapshotFlow { state.currentSnackbarData }
            .diff { previous, _ -> previous }
            .filterNotNull()
            .map { it.visuals }
            .filterIsInstance<BravetroSnackBarState>()
    }

    // Sheet spams are only expanded here, not consumed, so the same spam stays pending while its
    // sheet is open until a callback below consumes it.
    nextSpamFlow.collectAsEffectWithLifecycle {
        // Branches cover every HomeSpam kind handled here plus null.
        when (it) {
            is HomeSpam.AnteCPlusReminder -> anteCPlusReminderSheetState.expand()
            is HomeSpam.BravetroCardPlusRequest -> cardPlusRequestSheetState.expand()
            is HomeSpam.DestinationSpam -> {
                // Consumed before navigating, because navigating may dispose this composition and
                // its collector before any later step runs.
                viewModel.consumeSpamOfType<HomeSpam.DestinationSpam> { spam -> spam == it }
                // The destination comes from the spam itself; no sheet is involved for this kind.
                controller.navigate(it.destination)
            }
            is HomeSpam.Gamification -> {
                // The type is set before expanding, because the sheet content and both callbacks
                // below branch on it.
                gamificationSheetState.type = it
                // expand is called only after type is set, and type is assigned nowhere else in
                // this file.
                gamificationSheetState.expand()
            }
            is HomeSpam.InAppRating -> inAppRatingSheetState.setSectionNameAndExpand(
                InAppRatingTrackingHelper.InAppRatingSectionName.HomePage
            )
            is HomeSpam.SnackbarSpam -> state.showBravetroSnackBar(it.snackbarUiState)
            // A null emission means no spam is pending, so nothing is shown.
            null -> {}
        }
    }

    // A SnackbarSpam is consumed only once its snackbar has left the screen (dismissed or
    // replaced), not when it is shown.
    snackbarEventFlow.collectAsEffectWithLifecycle {
        // Example: snackbar A is shown and then dismissed, so currentSnackbarData goes null, A,
        // null; the diff emits null, then A, and only A gets through, so the SnackbarSpam whose
        // snackbarUiState equals A is consumed.
        viewModel.consumeSpamOfType<HomeSpam.SnackbarSpam> { spam -> spam.snackbarUiState == it }
    }

    // This sheet has only a dismiss callback, so the AnteCPlus reminder is consumed only when the
    // sheet is closed.
    AnteCPlusReminderBottomSheet(
        sheetState = anteCPlusReminderSheetState,
        origin = AnteCPlusReminderViewModel.OriginSection.HOME,
        onDismiss = {
            viewModel.consumeSpamOfType<HomeSpam.AnteCPlusReminder>()
            anteCPlusReminderSheetState.collapse()
        }
    )

    // Both callbacks consume the card request. onContinue then navigates to the add card flow
    // without collapsing the sheet, while onDismiss collapses it.
    HomeCardPlusRequestBottomSheet(
        sheetState = cardPlusRequestSheetState,
        trackingHelper = viewModel.trackingHelper,
        onContinue = {
            viewModel.consumeSpamOfType<HomeSpam.BravetroCardPlusRequest>()
            controller.navigateToAddCardPlus()
                },
        onDismiss = {
            viewModel.consumeSpamOfType<HomeSpam.BravetroCardPlusRequest>()
            cardPlusRequestSheetState.collapse()
        }
    )

    // Both callbacks consume first, then collapse, then branch on gamificationSheetState.type,
    // which still holds the value set by the spam collector.
    HomeGamificationBottomSheet(
        sheetState = gamificationSheetState,
        trackingHelper = viewModel.trackingHelper,
        onFirstButtonClick = {
            viewModel.consumeSpamOfType<HomeSpam.Gamification>()
            gamificationSheetState.collapse()
            when (gamificationSheetState.type) {
                 is HomeSpam.Gamification.Birthday, is HomeSpam.Gamification.NotBirthday -> {
                    // Following the link marks the dialog as seen with true; closing marks it with
                    // false.
                    viewModel.setBirthdayGamificationDialogSeenJob(true)
                    // it is the argument the sheet passes to onFirstButtonClick, forwarded as it
                    // is to open the gamification web view.
                    viewModel.openGamificationWebviewJob(it)
                }
                is HomeSpam.Gamification.SustainabilityDay -> {
                    viewModel.setSustainabilityDayGamificationDialogSeenJob(true)
                    // Sustainability day follows the birthday pattern but records its own seen
                    // flag.
                    viewModel.openGamificationWebviewJob(it)
                }
                // Edition spams only lead to the dashboard and record no seen flag.
                HomeSpam.Gamification.EditionStarted,
                HomeSpam.Gamification.EditionCompleted,
                HomeSpam.Gamification.EditionExpiring -> {
                    // No view model call here, so an edition spam leaves no trace beyond being
                    // consumed.
                    controller.navigateToGamificationDashboard()
                }

                // A null type means no gamification spam was set, so only the consume and collapse
                // above take effect.
                null -> {}
            }
        },
        onSecondButtonClickOrDismiss = {
            viewModel.consumeSpamOfType<HomeSpam.Gamification>()
            gamificationSheetState.collapse()
            when (gamificationSheetState.type) {
                // Declining or dismissing records the dialog as seen with false, the opposite of
                // the first button.
                HomeSpam.Gamification.Birthday, HomeSpam.Gamification.NotBirthday -> {
                    viewModel.setBirthdayGamificationDialogSeenJob(false)
                }
                HomeSpam.Gamification.SustainabilityDay -> {
                    viewModel.setSustainabilityDayGamificationDialogSeenJob(false)
                }
                HomeSpam.Gamification.EditionStarted,
                HomeSpam.Gamification.EditionCompleted,
                HomeSpam.Gamification.EditionExpiring,
                null -> {}
            }
        }
    )

    // Dismissal consumes the in-app rating spam, collapses the sheet, and then also tells
    // inAppRatingUnderpageHelper to hide its rating sheet.
    InAppRatingSheet(
        sheetState = inAppRatingSheetState,
        onDismiss = {
            viewModel.consumeSpamOfType<HomeSpam.InAppRating>()
            inAppRatingSheetState.collapse()

            viewModel.inAppRatingUnderpageHelper.hideInAppRatingSheet()
        }
    )

    // This is a different InAppRatingSheet, imported from the helper package, which takes the
    // whole view model instead of a sheet state.
    InAppRatingSheet(viewModel)
}

/**
 * Shared by the SearchShop shortcut and the nearby stores snackbar. It starts a separate activity
 * and does not use the NavController.
 */
private fun redirectToStoreLocator(context: Context) {
    // The pager shows pages in list order, so the map comes first and the list second.
    val storeLocatorItems = listOf(
        StoreLocatorPagerItem.Map(),
        StoreLocatorPagerItem.List(),
    )
    // The item list is handed to StoreLocatorActivity at start, so each call opens a new store
    // locator with map and list pages.
    StoreLocatorActivity.start(context, storeLocatorItems)
}
