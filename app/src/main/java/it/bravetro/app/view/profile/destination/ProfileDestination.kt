/*
 * Hosts the profile screen and connects it to navigation: an extension navigates to the profile
 * graph, and the composable links ProfileViewModel to ProfileScreen, snackbars, the
 * refresh-campaign bottom sheet and the coupon-choice screen. UI state flows from the view model
 * into ProfileScreen. Most menu taps fire a tracking call and then navigate, while the other taps
 * go back to the view model. Dialog outcomes return through manageUiState callbacks keyed by
 * ProfileViewModel request codes, results of the change-email screens arrive through NavController
 * interceptors, and one-shot events and flows drive navigation, scrolling and the sheets. The
 * bottom nav bar is hidden only while the panel is open and Profile is the current destination.
 */
package it.bravetro.app.view.profile.destination

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.flushBackStack
import it.bravetro.app.compose.state.dismissBravetroSnackBar
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.mobilepayment.view.rememberMobilePaymentAuthHelper
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.brands.navigateToBravetroBrands
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.digitalstamp.destination.navigateToDigitalStampsHub
import it.bravetro.app.view.ecommerce.destination.navigateToEcommerceHistory
import it.bravetro.app.view.favoriteProducts.navigateToFavoriteProducts
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.inapprating.helper.InAppRatingTriggerEffect
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.main.interfaces.INavBarManager
import it.bravetro.app.view.menu.destination.navigateToMenuServices
import it.bravetro.app.view.mobilepayment.destination.navigateToBravetroPay
import it.bravetro.app.view.profile.ProfileViewModel
import it.bravetro.app.view.profile.modelView.ProfileAction
import it.bravetro.app.view.profile.screen.ProfileScreen
import it.bravetro.app.view.recipe.destination.navigateToRecipes
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignBottomSheet
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignCouponChoiceScreen
import it.bravetro.app.view.refreshCampaign.state.rememberRefreshCampaignBottomSheetState
import it.bravetro.app.view.settings.destination.navigateToSettings
import it.bravetro.app.view.settings.destination.navigateToSettingsAgreements
import it.bravetro.app.view.sustainability.destination.navigateToSustainability
import it.bravetro.app.view.svgamification.destination.navigateToGamificationDashboard
import it.bravetro.app.view.travel.destination.navigateToTravel
import it.bravetro.app.view.yourstores.destination.navigateToYourStores

/**
 * The builder is turned into NavOptions by navOptions, so the empty default gives plain options
 * and a caller can pass, for example, { launchSingleTop = true } to adjust them.
 */
fun NavController.navigateToProfile(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(route = BravetroGraph.ProfileGraph, navOptions = navOptions(builder))
}

@Composable
fun ProfileDestination() {

    // One NavController serves both the navigation calls and the back-stack flow that decides nav
    // bar visibility.
    val navController = localNavController.current
    val context = LocalContext.current

    // hiltViewModel resolves against the nearest ViewModelStoreOwner, so the view model is shared
    // by every callback and collector in this function.
    val viewModel: ProfileViewModel = hiltViewModel()
    // Kept at this level because logoutJob needs it when the Logout action is handled.
    val mobilePaymentAuthHelper = rememberMobilePaymentAuthHelper()

    // Its visibility flag decides whether RefreshCampaignCouponChoiceScreen is composed at the end
    // of this function.
    val couponingConfirmationDialogState =
        viewModel.couponChoiceUiState.collectAsStateWithLifecycle()

    // Hoisted here rather than inside ProfileScreen so the ScrollToTop event can animate the same
    // state.
    val scrollState = rememberScrollState()
    // Shared by ProfileScreen, the snackBarFlow collector and the snackbar's right action, so all
    // three work on the same host.
    val snackbarHostState = rememberSnackbarHostState()
    // Driven only by isRefreshDialogVisibleFlow below: a non-null mode expands it, null collapses
    // it.
    val refreshDialogState = rememberRefreshCampaignBottomSheetState()
    // Starts as null before any back stack entry is emitted, which the nav bar check treats as
    // "not on Profile".
    val currentDestination by navController.currentBackStackEntryFlow.collectAsStateWithLifecycle(
        initialValue = null
    )

    // An empty newEmail means nothing is done. Otherwise the new email is stored first, then the
    // confirmation sheet is requested with the tracking flag, and then the page is tracked.
    navController.interceptFromChangeMail { _, newEmail, shouldTrack ->
        if (newEmail.isNotEmpty()) {
            viewModel.updateChangedEmailJob(newEmail)
            viewModel.showEmailUpdatedBottomSheetJob(shouldTrack)
            viewModel.trackingHelper.trackPage_ConfirmNewEmailDialog()
        }
    }

    // Both callback values are ignored; any result from the OCDB email change opens the refresh
    // campaign dialog with a null argument.
    navController.interceptFromChangeMailOcdb { _, _ ->
        viewModel.showRefreshCampaignDialogJob(null)
    }

    viewModel.manageRefreshRedirect()

    // Each callback switches on the request code, and codes not listed do nothing. The three
    // Boolean callbacks return true for every code, matched or not.
    viewModel.manageUiState(
        onOkPressed = { result, bundle ->
            when (result) {
                // bundle?.getBoolean yields null only when the bundle itself is null, and the
                // elvis then gives false, so a missing bundle means no travel coupon was chosen.
                ProfileViewModel.REQ_CODE_DIALOG_EMAIL_CHANGED -> viewModel.showRefreshCampaignDialogJob(travelCouponChosen = bundle?.getBoolean(
                    "travelCouponChosen") ?: false)
                ProfileViewModel.REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA -> {
                    viewModel.trackingHelper.trackAction_TapSuCTAOkAggiorna()
                    // The OK tap is tracked before leaving for the agreements settings.
                    navController.navigateToSettingsAgreements()
                }
                // Confirming the save dialog is what starts the user update.
                ProfileViewModel.REQ_CODE_SAVE_USER -> viewModel.updateUserJob()
            }

            true
        },
        onNavigate = { result, _ ->
            when(result) {
                // On the consents dialog, the navigate button is only tracked and nothing else
                // happens.
                ProfileViewModel.REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA -> viewModel.trackingHelper.trackAction_TapSuCTANoChiudi()
                // For the save dialog, the navigate button closes the panel without calling
                // updateUserJob.
                ProfileViewModel.REQ_CODE_SAVE_USER -> viewModel.closePanel()
            }

            true
        },
        onUrlAction = { result, _, url ->
            when(result) {
                ProfileViewModel.REQ_CODE_SAVE_USER -> {
                    // Marking the save dialog visible makes the isSaveDialogVisibleFlow collector
                    // below call showProfileSaveConfirmationRefreshJob, while the URL is handed to
                    // the refresh web view redirect.
                    viewModel.updateIsSaveDialogVisibleJob(isVisible = true)
                    viewModel.redirectToRefreshWebviewJob(url)
                }
            }

            true
        },
        onDismiss = { result, bundle ->
            when(result) {
                // Dismissing the email-changed dialog has the same effect as OK: the refresh
                // campaign dialog is requested with the same bundle default.
                ProfileViewModel.REQ_CODE_DIALOG_EMAIL_CHANGED -> viewModel.showRefreshCampaignDialogJob(travelCouponChosen = bundle?.getBoolean(
                    "travelCouponChosen") ?: false)

                // Dismissing the save dialog resets its visibility, so the collector below does
                // not call showProfileSaveConfirmationRefreshJob.
                ProfileViewModel.REQ_CODE_SAVE_USER -> viewModel.updateIsSaveDialogVisibleJob(isVisible = false)
            }
        },
        onBottomSheetUiStateChange = { result, _ ->
            when(result) {
                // Only the consents sheet is tracked when its state changes; other codes are
                // ignored.
                ProfileViewModel.REQ_CODE_UPDATE_CONSENTS_FOR_ENRICHMENT_DATA -> viewModel.trackingHelper.trackState_PaginaAggiornamentoConsensi()
            }
        },
        content = { uiState ->
            ProfileScreen(
                state = uiState,
                scrollState = scrollState,
                snackbarHostState = snackbarHostState,
                fieldsHelper = viewModel.fieldsHelper,
                onTooltipDismissed = viewModel::updateTooltipStatusAsSeenJob,
                onAction = { action ->
                    when (action) {
                        is ProfileAction.Divider -> Unit

                        is ProfileAction.YourStores -> {
                            // Each menu entry tracks the tap before navigating, so the event is
                            // sent while this screen is still current. Divider has no action.
                            viewModel.trackingHelper.trackAction_VoceMyBravetroITuoiNegozi()
                            navController.navigateToYourStores()
                        }

                        is ProfileAction.Couponing -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroOfferteEBuoni()
                            navController.navigateToCouponing()
                        }

                        is ProfileAction.BravetroPay -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroBravetroPay()
                            navController.navigateToBravetroPay()
                        }

                        is ProfileAction.Sustainability -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroSostenibilita()
                            navController.navigateToSustainability()
                        }

                        is ProfileAction.Recipes -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroRicette()
                            navController.navigateToRecipes()
                        }

                        is ProfileAction.BravetroBrands -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroIMarchiBravetro()
                            navController.navigateToBravetroBrands()
                        }

                        is ProfileAction.Settings -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroImpostazioniEPrivacy()
                            navController.navigateToSettings()
                        }

                        is ProfileAction.News -> viewModel.openNewsJob()
                        is ProfileAction.Gamification -> {
                            // Gamification and digital stamp tracking go through view-model jobs
                            // instead of trackingHelper directly.
                            viewModel.trackSVGamificationActionJob()
                            navController.navigateToGamificationDashboard()
                        }
                        is ProfileAction.Travel -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroViaggi()
                            navController.navigateToTravel()
                        }
                        is ProfileAction.Insurances -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroProtezioniAssicurative()
                            navController.navigateToInsurancesMyProtections()
                        }
                        is ProfileAction.Services -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroServizi()
                            navController.navigateToMenuServices()
                        }
                        is ProfileAction.FavoriteProducts -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroProdottiPreferiti()
                            navController.navigateToFavoriteProducts()
                        }
                        is ProfileAction.EcommerceOrders -> {
                            viewModel.trackingHelper.trackAction_VoceMyBravetroSpesaOnline()
                            navController.navigateToEcommerceHistory()
                        }
                        is ProfileAction.DigitalStamp -> {
                            viewModel.trackVoceBollinoDigitaleJob()
                            navController.navigateToDigitalStampsHub()
                        }

                        is ProfileAction.Logout -> {
                            viewModel.trackingHelper.trackAction_VoceLogout()
                            // Navigation to login does not happen here; it follows the Logout
                            // event handled in manageUiEvents.
                            viewModel.logoutJob(mobilePaymentAuthHelper)
                        }
                    }
                },
                onCityDialogDismissed = viewModel::onCityDialogDismissedJob,
                onPanelClicked = viewModel::panelClicked,
                showEnrichmentFields = viewModel::showEnrichmentFieldsJob,
                openChangeEmail = viewModel::openChangeEmail,
                openChangePassword = { navController.navigateToChangePassword() },
                onDressingBackgroundError = viewModel::dressingBackgroundFailedToLoadJob,
                onSaveProfileClicked = viewModel::closePanelClickedJob,
                onCooperativeInfoIconClicked = viewModel::cooperativeInfoIconClickedJob,
                onCooperativeInfoTextClicked = viewModel::cooperativeInfoTextClickedJob,
                onSnackbarRightAction = { snackbarHostState.dismissBravetroSnackBar() },
            )

            val panelOpened = uiState.panelOpened

            LaunchedEffect(panelOpened, currentDestination) {
                (context.findClosestActivity() as? INavBarManager)?.let { iNavBarManager ->
                    iNavBarManager.updateVisibility(
                        isVisible = !panelOpened || currentDestination?.destination?.hasRoute<BravetroGraph.ProfileGraph.Profile>() != true
                    )
                }
            }

            BackHandler(enabled = panelOpened) {
                // Enabled only while the panel is open, so back closes the panel instead of
                // leaving the screen. When the panel is closed, normal back navigation applies.
                viewModel.closePanel()
            }
        }
    )

    // Handles one-shot events from the view model, as opposed to the persistent UI state rendered
    // above.
    viewModel.manageUiEvents { uiEvent ->
        when (uiEvent) {
            is ProfileViewModel.Event.OpenChangeEmail -> {
                navController.navigateToChangeEmail()
            }

            is ProfileViewModel.Event.OpenBravetroPay -> {
                navController.navigateToBravetroPay()
            }

            is ProfileViewModel.Event.OpenWebview -> {
                navController.navigateToWebView(urlInfo = uiEvent.urlInfo)
            }

            is ProfileViewModel.Event.OpenRefreshCampaignBottomSheet -> {
                // The sheet is not opened directly: the mode is stored in the view model and
                // reaches refreshDialogState through isRefreshDialogVisibleFlow.
                viewModel.updateIsRefreshDialogVisibleJob(uiEvent.mode)
            }

            is ProfileViewModel.Event.OpenOcdbEmailUpdated -> {
                // The page is tracked, the OCDB screen is pushed, and then the panel is closed.
                viewModel.trackingHelper.trackPage_FidelityEmailDialog()
                navController.navigateToOcdbEmailUpdated()
                viewModel.closePanel()
            }

            is ProfileViewModel.Event.ScrollToTop -> {
                // animateScrollTo suspends, so the event handler runs in a coroutine; 0 is the top
                // of the scroll range.
                scrollState.animateScrollTo(0)
            }

            is ProfileViewModel.Event.Logout -> {
                // Clear the activity intent data before going back to login.
                context.findClosestActivity()?.let { activity ->
                    activity.intent?.data = null
                }

                // Runs after the intent data is cleared, and the navigation options are built by
                // flushBackStack.
                navController.navigateToLogin(
                    builder = { flushBackStack() },
                )
            }
        }
    }

    // Each emitted visual is shown on the shared host, where onSnackbarRightAction can dismiss it.
    viewModel.snackBarFlow.collectAsEffectWithLifecycle { snackBarVisuals ->
        snackbarHostState.showBravetroSnackBar(visuals = snackBarVisuals)
    }

    // For example, an OpenRefreshCampaignBottomSheet event with a mode expands the sheet in that
    // mode, and the sheet's onDismiss then sends null, which collapses it.
    viewModel.isRefreshDialogVisibleFlow.collectAsEffectWithLifecycle { mode ->
        if (mode != null) {
            refreshDialogState.setModeAndExpand(mode)
        } else {
            refreshDialogState.collapse()
        }
    }

    // Only true acts; false does nothing here because hiding is handled by the dismiss path.
    viewModel.isSaveDialogVisibleFlow.collectAsEffectWithLifecycle {
        if (it) viewModel.showProfileSaveConfirmationRefreshJob()
    }

    // Dismissing the sheet resets the mode to null, which collapses it through the collector
    // above, and also closes the panel.
    RefreshCampaignBottomSheet(sheetState = refreshDialogState, navController = navController, onDismiss = { viewModel.updateIsRefreshDialogVisibleJob(null); viewModel.closePanel() })

    // Composed only while visible; coupon taps update the choice, continue confirms it, and back
    // flushes it.
    if (couponingConfirmationDialogState.value.visibility) {
        RefreshCampaignCouponChoiceScreen(
            state = couponingConfirmationDialogState.value,
            onCouponClick = viewModel::updateCouponChoice,
            onContinueButtonClick = viewModel::confirmCouponChoice,
            onBackButtonClick = viewModel::flushCouponChoice
        )
    }

    // Page tracking and the in-app rating trigger run inside UnitEffect instead of directly in the
    // composition body.
    UnitEffect {
        viewModel.trackingHelper.trackPage_HomeProfile()
        viewModel.triggerInAppRating()
    }

    // The trigger effect and the rating sheet take the same view model, so the trigger and the
    // sheet it shows read one shared state.
    InAppRatingTriggerEffect(viewModel = viewModel)

    InAppRatingSheet(viewModel = viewModel)
}
