/*
 * Wires the Coripet sustainability screen into navigation and its view model. A NavController
 * extension opens its graph, and the composable passes each UI state from a Hilt view model to
 * CoripetScreen. The screen's callbacks log a tracking action, then navigate, start an external
 * activity or call the view model. View model events open the tutorial or launch the Coripet app,
 * falling back to the Play Store. Data is refreshed on each resume, and each orientation change is
 * passed to the view model.
 */
package it.bravetro.app.view.sustainability.destination

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.BrightnessEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.couponing.destination.navigateToCouponing
import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.sustainability.screen.CoripetScreen
import it.bravetro.app.view.sustainability.state.CoripetUIState
import it.bravetro.app.view.sustainability.viewmodel.CoripetViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

/**
 * Navigates to the Coripet graph object inside the sustainability graph, using the route type
 * rather than a string route.
 */
fun NavController.navigateToCoripet() {
    navigate(BravetroGraph.SustainabilityGraph.CoripetGraph)
}

/**
 * Composes the whole Coripet destination, reading the nav controller, context and configuration
 * from composition locals.
 */
@Composable
fun CoripetDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val viewModel = hiltViewModel<CoripetViewModel>()
    // Derived once per composition from the captured configuration; true only for
    // ORIENTATION_LANDSCAPE, so an undefined orientation counts as portrait.
    val isLandscape = remember { derivedStateOf { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE } }

    viewModel.manageUiState { coripetUIState ->
        CoripetScreen(
            state = coripetUIState,
            onTopBarAction = { id ->
                if (id == "top_bar_action_rotate") {
                    // Walks the context chain to an activity; if none is found, the rotate action
                    // does nothing.
                    context.findClosestActivity()?.rotateActivity()
                } else if (id == "top_bar_action_tutorial") {
                    viewModel.openTutorial()
                }
            },
            onErrorPrimaryButtonClicked = navController::popBackStack,
            onGuestPrimaryButtonClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Guest_Cta_Ok()
                navController.navigateToLogin()
            },
            onGuestSecondaryButtonClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Guest_Cta_Non_Ora()
                navController.popBackStack()
            },
            onLightAddCardClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Light_Inserisci_Richiedi_Ci()
                navController.navigateToAddCard()
            },
            onBimodalUnregisteredContinueButtonClicked = viewModel::redirectToCoripetAppJob,
            onBimodalDiscoverStoresClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_Scopri_Pdv_Abilitati()
                StoreLocatorActivity.start(context = context, fragmentTagsList = listOf(
                        StoreLocatorPagerItem.List("StoreLocatorListCoripetFragment"),
                        StoreLocatorPagerItem.Map()))
            },
            onBimodalPullToRefresh = { viewModel.refreshCoripetData() },
            onBimodalGoToCouponingClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_Vai_Ai_Tuoi_Coupon()
                navController.navigateToCouponing()
            },
            onBimodalRequestCouponClicked = {
                viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_Ottieni_Coupon()
                // ask the app installed on the user's device to handle this intent
                val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse("coripet://coupons"))
                val packageManager = context.packageManager
                val list: MutableList<ResolveInfo> = packageManager.queryIntentActivities(deepLinkIntent, PackageManager.GET_RESOLVED_FILTER)
                if (list.isNotEmpty()) {
                    // there are apps that can handle intent
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The NEW_TASK flag set just above lets the deep link start even when the
                    // context is not an activity.
                    context.startActivity(deepLinkIntent)
                } else {
                    // there are no apps that can handle intent
                    navController.navigateToCoripetCouponRequestFailed()
                }
            },
        )

        // The brightness effect is in composition only while the state is Bimodal.Registered; any
        // other state removes it.
        if (coripetUIState is CoripetUIState.Bimodal.Registered) {
            BrightnessEffect()
        }
    }

    viewModel.manageUiEvents { event ->
        when (event) {
            is CoripetViewModel.Event.OpenTutorial -> {
                navController.navigateToCoripetTutorial()
            }
            is CoripetViewModel.Event.OpenCoripetApp -> {
                val packageManager = context.packageManager
                // getLaunchIntentForPackage can return null even for an installed package, for
                // example one without a launcher activity, so the check below also needs a
                // non-null intent before launching.
                val intent = packageManager.getLaunchIntentForPackage(event.appPackage)
                // The Play Store fallback is used if either check fails, so an installed app with
                // no launch intent still goes to the store.
                if (ExternalIntentUtils.isPackageInstalled(context, event.appPackage) && intent != null) {
                    viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_App_Coripet_App()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    viewModel.trackingHelper.trackAction_Sustainability_Sostenibilita_Cta_App_Coripet_Store()
                    ExternalIntentUtils.redirectToPlayStore(context, event.appPackage)
                }
            }
        }
    }

    // Runs on every ON_RESUME, including the first one, so data is reloaded when returning from
    // login, add card, the store locator or the Coripet app.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.refreshCoripetData()
    }

    // Keyed on the landscape flag, so the effect restarts on each orientation change and the view
    // model hears every new value.
    DisposableEffect(key1 = isLandscape.value) {
        viewModel.rotateScreen(isLandscape.value)
        // Reads the flag when disposing and rotates the activity only if it is landscape, so
        // leaving the destination in portrait leaves the orientation unchanged.
        onDispose {
            if (isLandscape.value) {
                context.findClosestActivity()?.rotateActivity()
            }
        }
    }
}
