/*
 * Connects the school vouchers screen to navigation. A NavController extension pushes its route,
 * carrying whether to start on the movements tab. The composable gets its view model from Hilt and
 * draws each UI state with the screen. It turns the view model's one-shot events into a tab
 * scroll, a navigation or a share sheet. One pager state is shared by the screen and the event
 * handler, so an event can change the visible tab.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.destination

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.schoolvouchers.screen.YourSchoolVouchersScreen
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.YourSchoolVouchersViewModel
import it.bravetro.app.view.digitalstamp.schoolvouchers.viewmodel.YourSchoolVouchersViewModel.Event
import it.bravetro.app.view.utils.ExternalIntentUtils

fun NavController.navigateToYourSchoolVouchers(
    startsOnMovementsTab: Boolean = false,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // Callers may pass nav options through builder; by default it adds none.
    navigate(
        route = BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers(startsOnMovementsTab),
        builder = builder,
    )
}

@Composable
fun YourSchoolVouchersDestination() {
    val context = LocalContext.current
    val navController = localNavController.current
    val viewModel = hiltViewModel<YourSchoolVouchersViewModel>()
    // Two pages; index 1 is the movements tab that SwitchToMovementsTab scrolls to.
    val pagerState = rememberPagerState { 2 }

    viewModel.manageUiState {
        // Donate and invite clicks start view model jobs, but changing school navigates directly.
        YourSchoolVouchersScreen(
            state = it,
            pagerState = pagerState,
            onTopBarAction = viewModel::onTopBarAction,
            donateButtonClicked = { viewModel.donateJob() },
            inviteFriendButtonClicked = { viewModel.inviteFriendJob() },
            changeFavoriteSchoolClicked = { navController.navigateToDonateSchoolVouchersSelectSchool() }
        )
    }
    // scrollToPage and shareInvitationSuspend are suspending calls, so this handler must run in a
    // coroutine.
    viewModel.manageUiEvents {
        when (it) {
            is Event.SwitchToMovementsTab -> pagerState.scrollToPage(1)
            is Event.NavigateToDonate -> navController.navigateToDonateSchoolVouchersSelectAmount()
            is Event.NavigateToSelectSchool -> navController.navigateToDonateSchoolVouchersSelectSchool()
            is Event.ShareText -> {
                ExternalIntentUtils.shareInvitationSuspend(context, it.title, it.text)
            }

            Event.OpenRegulationSheet -> navController.navigateToSchoolVouchersTermsAndConditions()
        }
    }
}
