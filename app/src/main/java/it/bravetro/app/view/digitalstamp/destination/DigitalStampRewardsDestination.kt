/*
 * Lets the app open the digital stamp rewards screen and shows that screen. The navigation helper
 * reuses a Rewards entry already on the back stack, or else pushes a single-top one. The
 * destination logs one page view, then sends reward taps to tracking and detail, and balance and
 * info taps to their own screens.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.screen.DigitalStampRewardsScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampRewardsViewModel

fun NavController.navigateToDigitalStampsRewards() {
    // getBackStackEntry throws when no Rewards entry exists, so runCatching picks the branch: pop
    // back to it and keep it, or navigate fresh.
    kotlin.runCatching { getBackStackEntry(BravetroGraph.DigitalStampsGraph.Rewards) }
        .onSuccess { popBackStack(BravetroGraph.DigitalStampsGraph.Rewards, false, false) }
        .onFailure { navigate(BravetroGraph.DigitalStampsGraph.Rewards) { launchSingleTop = true } }
}

@Composable
fun DigitalStampRewardsDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<DigitalStampRewardsViewModel>()

    // Keyed on Unit, so the page view is tracked once on entering composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackingHelper.paginaCollezioneBollinoDigitale()
    }

    viewModel.manageUiState { uiState ->
        DigitalStampRewardsScreen(
            state = uiState,
            openReward = { reward ->
                viewModel.trackingHelper.tapSuItemPremio(reward, false)
                navController.navigateToDigitalStampRewardDetail(reward)
            },
            openStampsBalance = { navController.navigateToDigitalStampYourStamps() },
            openInfoDialog = { navController.navigateToDigitalStampsRules() }
        )
    }
}
