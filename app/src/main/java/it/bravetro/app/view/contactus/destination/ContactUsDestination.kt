/*
 * Wires the contact-us page into navigation. An extension on NavController opens the contact-us
 * graph. The composable builds the screen's click handlers from the current nav controller, the
 * context, a remembered tracking helper and a Hilt-provided view model. The view model supplies
 * the banner list as lifecycle-aware state and calls manageUiState, whose content lambda passes
 * the state straight to ContactUsScreen. Most handlers pair a tracking call with a navigation
 * step.
 */
package it.bravetro.app.view.contactus.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.compose.navigation.navigateWithBanner
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.banner.modelview.BannerItem
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.contactus.screen.ContactUsScreen
import it.bravetro.app.view.contactus.tracking.ContactUsFragmentTrackingHelper
import it.bravetro.app.view.contactus.viewmodel.ContactUsViewModel
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToContactUs() {
    navigate(BravetroGraph.ContactUsGraph)
}

@Composable
fun ContactUsDestination() {

    val navController = localNavController.current
    val context = LocalContext.current

    // remember keeps one tracking helper across recompositions, so the page event and every
    // handler use the same instance.
    val trackingHelper = remember { ContactUsFragmentTrackingHelper() }

    val viewModel: ContactUsViewModel = hiltViewModel()

    // Keying on Unit runs the page-view tracking once when the destination enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        trackingHelper.trackPage_ContactsUs()
    }

    val bannerList by viewModel.bannerList.collectAsStateWithLifecycle()

    
    viewModel.manageUiState(
        content = { state ->
            val reportAndSuggestion: () -> Unit = {
                trackingHelper.trackAction_voiceSegnalationsAndSugg()
                navController.navigateToContactUsReportAndSuggestion()
            }

            val voiceUs: (UrlInfo) -> Unit = { urlInfo ->
                trackingHelper.trackAction_VoceChiSiamo(urlInfo.url ?: "")
                navController.navigateToWebView(urlInfo)
            }

            val officialNews: () -> Unit = navController::navigateToContactUsCorporateData

            val onBanner: (BannerItem) -> Unit = { banner ->
                navController.navigateWithBanner(banner)
                banner.urlInfo?.let {
                    // A null url becomes an empty string, so the tracked value is only the query
                    // suffix; a banner without urlInfo still navigates but is not tracked.
                    trackingHelper.trackAction_bannerSurvey(url = "${it.url ?: ""}?provenienza=BravetroApp")
                }
            }

            val onContattaciOppureSimulatori: (UrlInfo, (ContactUsFragmentTrackingHelper, String) -> Unit) -> Unit = { urlInfo, tracker ->
                if (!ExternalIntentUtils.redirectToApp(context, urlInfo.url ?: "")) {
                    // The web view opens only when redirectToApp returns false; the tracking below
                    // runs either way, through the tracker callback that ContactUsScreen passes
                    // with each link.
                    navController.navigateToWebView(urlInfo)
                }

                tracker.invoke(trackingHelper, "${urlInfo.url ?: ""}?provenienza=BravetroApp")
            }

            ContactUsScreen(
                state = state,
                bannerList = bannerList,
                onClickRepAndSugg = reportAndSuggestion,
                onClickWhoWeAre = voiceUs,
                onClickCorporateData = officialNews,
                onBannerCardClicked = onBanner,
                onSocialLinkClick = onContattaciOppureSimulatori
            )
        })
}
