/*
 * Defines the route call, the screen entry and a back button for the refresh campaign thank-you
 * page. The entry gets a Hilt view model and maps its one-shot events to NavController actions. It
 * renders each UI state through RefreshCampaignThankYouPageScreen. The screen's click callbacks
 * either navigate directly or pass URLs to the view model's webview redirect, with bravetro.it
 * links first tagged with UTM parameters and tracked.
 */
package it.bravetro.app.view.refreshCampaign.destination

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams
import it.bravetro.app.view.refreshCampaign.screen.RefreshCampaignThankYouPageScreen
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.Event
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignThankYouPageViewModel
import java.util.Locale

/**
 * With the defaults, the route carries an empty email and a false coupon flag; both values travel
 * inside the typed ThankYouPage route object.
 */
fun NavController.navigateToRefreshCampaignThankYouPage(
    newEmail: String = "",
    travelCouponChosen: Boolean = false,
) {
    navigate(BravetroGraph.HomeGraph.RefreshCampaignGraph.ThankYouPage(newEmail, travelCouponChosen))
}

/**
 * Entry point per la schermata RefreshCampaignThankYouPage.
 *
 * Usa [manageUiEvents] per la navigazione imperativa una tantum e
 * [manageUiState] per la mappatura dello stato UI → Screen.
 */
@Composable
fun RefreshCampaignThankYouPageDestination() {
    val navController = localNavController.current
    val viewModel: RefreshCampaignThankYouPageViewModel = hiltViewModel()
    // Built directly in the composable body rather than obtained from Hilt, so each recomposition
    // gets a new instance.
    val refreshCampaignTrackingHelper = RefreshCampaignTrackingHelper()

    // Because enabled is false, this handler does not intercept system back, and the view model's
    // back job is not triggered from here.
    BackHandler(enabled = false) { viewModel.onBackPressedJob() }

    viewModel.manageRefreshRedirect()

    // BackPressed pops one entry off the stack, while RedirectToMain goes to home through
    // navigateToHome.
    viewModel.manageUiEvents { event ->
        when (event) {
            is Event.BackPressed -> navController.popBackStack()
            is Event.RedirectToMain -> navController.navigateToHome()
        }
    }

    viewModel.manageUiState { state ->
        UnitEffect {
            // The page-view event is sent inside UnitEffect instead of directly in the state
            // lambda.
            refreshCampaignTrackingHelper.paginaModaleTYP()
        }

        // A null coupon or link URL does nothing: no tracking and no redirect. Links from
        // onRulesAndPrivacyClick are opened without UTM parameters or tracking.
        RefreshCampaignThankYouPageScreen(
            state = state,
            onBackPressed = {
                refreshCampaignTrackingHelper.tapSuCtaIndietro()
                navController.popBackStack()
            },
            onBravetroItClick = { url ->
                url?.let {
                    // The same tagged URL goes to both tracking and the webview redirect, so the
                    // logged link matches the opened one.
                    val trackedUrl = it.appendRefreshUtmParams("typ_refresh")
                    refreshCampaignTrackingHelper.tapSuLinkBravetroIt(trackedUrl)
                    viewModel.redirectToRefreshWebviewJob(trackedUrl, true)
                }
            },
            onRulesAndPrivacyClick = {
                it?.let { url ->
                    viewModel.redirectToRefreshWebviewJob(url)
                }
            },
            onNext = { navController.navigateToHome() },
        )
    }
}

@Composable
fun BackButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        // Locale.ROOT keeps the uppercasing of the accessibility label the same whatever the
        // device language is.
        Image(
            painter = painterResource(R.drawable.ic_arrow_left_orange),
            contentDescription = text.uppercase(Locale.ROOT),
            contentScale = ContentScale.FillWidth
        )
        // Puts a 10 dp gap between the arrow icon and the label.
        Spacer(modifier = Modifier.width(10.dp))
        BravetroText(
            text = text,
            style = BravetroTextStyle.captionFootnoteBoldOrangeUndelines14PtLeft
        )
    }
}
