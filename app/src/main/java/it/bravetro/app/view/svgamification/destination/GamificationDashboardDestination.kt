/*
 * Wires the gamification dashboard into navigation: an extension lets any NavController open it,
 * and the composable destination connects the view model to the screen, to navigation, to the
 * Unity game launcher and to the share intent. The view model's manageUiState renders the screen
 * for each state except Invalid and routes bottom-sheet confirm and dismiss actions by request
 * code. manageUiEvents turns one-shot events into tutorial navigation, game launches, tab scrolls
 * and invitation sharing. One pager state is created here and shared by both paths, so tab changes
 * from the view model and from the rewards button move the same pager.
 */
package it.bravetro.app.view.svgamification.destination

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import it.bravetro.app.commons.activitycontracts.rememberUnityLauncherForActivityResult
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.sustainability.destination.navigateToSustainability
import it.bravetro.app.view.svgamification.screen.GamificationDashboardScreen
import it.bravetro.app.view.svgamification.state.GamificationDashboardUIState
import it.bravetro.app.view.svgamification.viewmodel.GamificationDashboardViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils
import kotlinx.coroutines.launch

fun NavController.navigateToGamificationDashboard(startOnRewardsTab: Boolean = false) {
    // Pushes the typed dashboard route, with the rewards-tab flag carried inside the route value.
    navigate(BravetroGraph.GamificationGraph.Dashboard(startOnRewardsTab))
}

@Composable
fun GamificationDashboardDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    val viewModel = hiltViewModel<GamificationDashboardViewModel>()
    // The pager has three pages, so index 2 is the last one. The rewards button scrolls there, and
    // ChangeTab events are checked against this count.
    val pagerState = rememberPagerState { 3 }
    val coroutineScope = rememberCoroutineScope()

    // The view model's profile refresh is the launcher's result callback, so it runs when the game
    // activity returns a result.
    val unityLauncher = rememberUnityLauncherForActivityResult(viewModel::refreshProfileJob)

    viewModel.manageUiState(
        // 99 opens the tutorial, 991 closes the screen
        onOkPressed = { id, _ ->
            when (id) {
                GamificationDashboardViewModel.BOTTOM_SHEET_REQ_CODE_INFO -> viewModel.showTutorialJob()
                GamificationDashboardViewModel.BOTTOM_SHEET_REQ_CODE_PROFILE_REFRESH_ERROR -> navController.navigateUp()
            }
            true
        },
        onDismiss = { id, _ ->
            when (id) {
                // Dismissing the refresh-error sheet also leaves the screen, just like confirming
                // it. Dismissing any other sheet has no effect here.
                GamificationDashboardViewModel.BOTTOM_SHEET_REQ_CODE_PROFILE_REFRESH_ERROR ->
                    navController.navigateUp()
            }
        }
    ) { uiState ->

        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            // This runs on every resume, so the status-bar icon style is set again after coming
            // back from another screen or from the game. Only the Ended state asks for dark icons
            // on a light bar. If no activity is found, the window stays unchanged.
            val activity = context.findClosestActivity()
            activity?.window?.let { window ->
                window.decorView.let { view ->
                    WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars =
                        uiState is GamificationDashboardUIState.Ended
                }
            }
        }

        // For the Invalid state, nothing is drawn inside the state wrapper.
        if (uiState !is GamificationDashboardUIState.Invalid) {
            GamificationDashboardScreen(
                uiState = uiState,
                pagerState = pagerState,
                onInfoBottomSheetClicked = viewModel::showInfoBottomSheetJob,
                onLoginClicked = {
                    navController.navigateToLogin()
                },
                onAddCardClicked = {
                    navController.navigateToAddCard()
                },
                onGoRewardsClicked = {
                    coroutineScope.launch { pagerState.scrollToPage(2) }
                },
                onSilverPartnersClicked = {
                    navController.navigateToGamificationSilverPartners()
                },
                onGoldPartnerClicked = {
                    navController.navigateToGamificationGoldPartner(it)
                },
                onDQEndedButtonClicked = {
                    viewModel.trackEndedScreenButtonClickedJob(it.url.orEmpty())
                    navController.navigateToWebView(it)
                },
                onDQFaqRequested = {
                    viewModel.trackEndedScreenLinkClickedJob(it)
                },
                onCouponingEndedButtonClicked = {
                    viewModel.trackNavigateToCouponsJob()
                    navController.navigateToCouponing(false)
                },
                onSustainabilityEndedButtonClicked = {
                    viewModel.trackNavigateToSustainabilityJob()
                    navController.navigateToSustainability(startOnCreditsTab = true)
                },
                onAcceptClicked = {
                    viewModel.acceptConsentsAndOpenGameJob()
                },
                onOnboardingSeen = {
                    viewModel.checkNotOnboardedFlagJob()
                },
                onTeamBannerClicked = viewModel::teamBannerInfoClickedJob,
                onTabSelected = viewModel::tabClickedJob,
                onBlueCardClick = viewModel::openGameJob,
                onValidationCardClick = navController::navigateToWebView,
                onInviteClick = viewModel::shareInvitationJob,
            )
        }
    }

    // Each event is handled once, through the same navController, pagerState and context that the
    // screen uses.
    viewModel.manageUiEvents { event ->
        when (event) {
            is GamificationDashboardViewModel.Event.OpenTutorial -> {
                navController.navigateToGamificationWebView(event.urlInfo)
            }

            is GamificationDashboardViewModel.Event.OpenGame -> {
                // The bundle from the event is passed straight to the game activity.
                unityLauncher.launch(event.bundle)
            }

            is GamificationDashboardViewModel.Event.ChangeTab ->
                if (event.tab < pagerState.pageCount) {
                    // scrollToPage suspends, so this runs inside the event handler's coroutine.
                    // The bounds check drops out-of-range tabs: with three pages, a tab of 3 or
                    // more is ignored.
                    pagerState.scrollToPage(event.tab)
                }

            is GamificationDashboardViewModel.Event.Invite -> {
                // The share sheet is opened through a suspend helper, using the event's preview
                // title and invitation text.
                ExternalIntentUtils.shareInvitationSuspend(context, event.previewTitle, event.invitationText)
            }
        }
    }
}
