/*
 * Connects the sustainability home screen to navigation. A NavController extension pushes the home
 * route. The destination composable gets its view model, renders the screen and turns each user
 * callback into a tracking action followed by a view model job or a navigation call. One-shot view
 * model events also become navigation: deep-link redirects pop the top back stack entry before
 * opening their target. On each resume it refreshes credits and the Coripet snackbar, and snackbar
 * visuals emitted by the view model are shown through a host state remembered here and shared with
 * the screen.
 */
package it.bravetro.app.view.sustainability.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import it.bravetro.app.commons.activitycontracts.rememberUnityLauncherForActivityResult
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.state.dismissBravetroSnackBar
import it.bravetro.app.compose.state.rememberSnackbarHostState
import it.bravetro.app.compose.state.showBravetroSnackBar
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.sustainability.screen.SustainabilityHomeScreen
import it.bravetro.app.view.sustainability.state.SustainabilityHomeUIState
import it.bravetro.app.view.sustainability.viewmodel.SustainabilityHomeViewModel
import it.bravetro.app.view.svgamification.destination.navigateToGamificationDashboard
import it.bravetro.app.view.svgamification.destination.navigateToGamificationWebView

/**
 * The flag goes into the route as showOnlyCreditsTab; the default false builds the home route with
 * the flag off.
 */
fun NavController.navigateToSustainability(startOnCreditsTab: Boolean = false) {
    navigate(
        route = BravetroGraph.SustainabilityGraph.Home(
            showOnlyCreditsTab = startOnCreditsTab
        )
    )
}

@Composable
fun SustainabilityHomeDestination() {
    // Taken from the composition local, so this destination must be composed under a provider of
    // localNavController.
    val navController = localNavController.current

    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance and its state.
    val viewModel = hiltViewModel<SustainabilityHomeViewModel>()

    val snackbarHostState = rememberSnackbarHostState()

    // The launcher is created before events are collected, so the OpenUnity event below can launch
    // it; the activity result is handed to refreshGamificationProfileJob.
    val unityLauncher = rememberUnityLauncherForActivityResult(
        viewModel::refreshGamificationProfileJob
    )

    // The first lambda receives a result code and ignores the second argument; it returns true for
    // every code, whether or not it matched the Coripet consent code.
    viewModel.manageUiState(
        { resultCode, _ ->
            // Result code 999: the user chose to continue with the Coripet consents
            if (resultCode == SustainabilityHomeViewModel.REQ_CODE_CORIPET_CONSENTS) {
                // Tracking is sent before acceptCoripetConsentsJob starts, so the action is logged
                // even if accepting later fails.
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_Continua_Consensi()

                viewModel.acceptCoripetConsentsJob()
            }
            true
        }
    ) { uiState ->
        SustainabilityHomeScreen(
            uiState = uiState,
            snackbarHostState = snackbarHostState,
            onInfoClick = viewModel::showInfoBottomSheetJob,
            onInitiativeClick = { initiative ->
                when (initiative) {
                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.Coripet -> {
                        // Every card logs its own tracking action first; Coripet is the only card
                        // that calls into the view model rather than navigating directly.
                        viewModel.trackingHelper.tapSuCtaIniziativaCoripet()

                        viewModel.redirectToCoripetJob()
                    }

                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.ProductDisposal -> {
                        // The initiative title is the tracking label; the route argument is the
                        // fixed key "recycling", the same key the disposal deep-link branch uses.
                        viewModel.trackingHelper.trackAction_Sustainability_Cta_Iniziativa_Sostenibilita(initiativeLabel = initiative.title)

                        navController.navigateToSustainabilityIncomingInitiative(initiative = "recycling")
                    }

                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.ProductRecognition -> {
                        viewModel.trackingHelper.trackAction_Sustainability_Cta_Iniziativa_Sostenibilita(initiativeLabel = initiative.title)

                        // "recognition" must match the key used by the ProductsRecognition
                        // deep-link branch so both paths open the same initiative.
                        navController.navigateToSustainabilityIncomingInitiative(initiative = "recognition")
                    }

                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.Thun -> {
                        viewModel.trackingHelper.tapSuCtaCollectionThun()
                        navController.navigateToThun()
                    }

                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.Aworld -> {
                        viewModel.trackingHelper.tapSuCtaIniziativaMissioniPerLAmbiente()

                        navController.navigateToAworld()
                    }

                    is SustainabilityHomeUIState.Enabled.Page.Initiatives.Initiative.Card.Gamification -> {
                        viewModel.trackingHelper.tapSuCtaIniziativaGamification(numeroEdizione = initiative.editionNumber)

                        navController.navigateToGamificationDashboard()
                    }
                }
            },
            onCardClick = {
                navController.navigateToLogin()
            },
            onSustainabilityPdfInfoClick = { index, urlInfo ->
                if (index == 1) {
                    // Only the link at index 1 is tracked, but every index, tracked or not, opens
                    // the web view with the same urlInfo.
                    viewModel.trackingHelper.tapSuCtaProgettoSostenibilita(urlInfo.url)
                }
                navController.navigateToWebView(urlInfo)
            },
            onSustainabilityPdfTooltipDismissed = viewModel::updateTooltipStatusAsSeenJob,
            onTeamProjectClick = viewModel::onTeamProjectClickedJob,
            onNotFoundClick = { _, initiative ->
                viewModel.trackingHelper.tapSuCtaAssenzaIniziative(exitLink = initiative)
            },
            onSnackbarClicked = { snackbarVisuals ->
                when (snackbarVisuals.id) {
                    "snackbar_id_coripet" -> viewModel.redirectToCoripetJob()
                }
            },
            onSnackbarDismissed = {
                snackbarHostState.dismissBravetroSnackBar()
            },
            onForestiamoWebClick = { url ->
                viewModel.trackingHelper.tapSuCTAForestiamoInsieme2024(url = url)
            },
            onTabClick = {
                when (it) {
                    is SustainabilityHomeUIState.Enabled.Page.Credits -> {
                        // Tab taps only produce tracking; switching the visible tab is left to the
                        // screen.
                        viewModel.trackingHelper.tapSuTabICrediti()
                    }
                    is SustainabilityHomeUIState.Enabled.Page.Initiatives -> {
                        viewModel.trackingHelper.tapSuTabLeIniziative()
                    }
                }
            },
            openUnityJob = viewModel::openUnityJob
        )
    }

    // One branch per event type; because the when is a statement, a type with no branch would
    // simply be ignored.
    viewModel.manageUiEvents { event ->
        when (event) {
            is SustainabilityHomeViewModel.Event.OpenUnity -> unityLauncher.launch(event.bundle)

            is SustainabilityHomeViewModel.Event.Coripet -> {
                // This non-deep-link Coripet event navigates without popping, so this screen stays
                // underneath and back returns to it.
                navController.navigateToCoripet()
            }

            is SustainabilityHomeViewModel.Event.OpenGamificationWebView -> {
                navController.navigateToGamificationWebView(
                    urlInfo = event.urlInfo
                )
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.Coripet -> {
                // The pop runs first, so the top entry is removed before Coripet is pushed; back
                // from Coripet therefore skips that popped entry.
                navController.popBackStack()

                navController.navigateToCoripet()
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.ProductsRecognition -> {
                navController.popBackStack()

                navController.navigateToSustainabilityIncomingInitiative(initiative = "recognition")
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.ProductsDisposal -> {
                navController.popBackStack()

                navController.navigateToSustainabilityIncomingInitiative(initiative = "recycling")
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.Aworld -> {
                navController.popBackStack()

                navController.navigateToAworld()
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.SvGamification -> {
                navController.popBackStack()

                navController.navigateToGamificationDashboard()
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.Thun -> {
                navController.popBackStack()

                navController.navigateToThun()
            }

            is SustainabilityHomeViewModel.Event.DeepLinkRedirect.Back -> {
                // Back only pops the top entry and pushes nothing.
                navController.popBackStack()
            }
        }
    }

    // Runs on every ON_RESUME, so both the first display and each return from a pushed screen or
    // launched activity trigger the block.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
    ) {
        // Reads the "initiative" argument from whatever entry is on top of the back stack; the
        // home page view is logged only when that argument is missing, for example not when the
        // top entry carries "recycling".
        val initiative = navController.currentBackStackEntry?.arguments?.getString("initiative")
        if (initiative == null) {
            viewModel.trackingHelper.trackPage_Sustainability_Sostenibilita_Hp()
        }

        // Credits and the Coripet snackbar are refreshed on every resume, whether or not the page
        // view was logged.
        viewModel.refreshCreditsJob()

        viewModel.refreshCoripetSnackbarJob()
    }

    // Visuals are collected only while the lifecycle is active and go to the same host state the
    // screen uses, which onSnackbarDismissed clears.
    viewModel.snackbarFlow.collectAsEffectWithLifecycle { visuals ->
        snackbarHostState.showBravetroSnackBar(visuals)
    }
}
