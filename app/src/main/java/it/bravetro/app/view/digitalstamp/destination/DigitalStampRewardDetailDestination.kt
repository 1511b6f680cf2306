/*
 * Shows the digital-stamp reward detail route: an extension navigates there by reward id, and the
 * composable gets its view model from Hilt, draws the screen from that model's state, and logs
 * tracking events before opening another reward or its barcode.
 */
package it.bravetro.app.view.digitalstamp.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.digitalstamp.screen.DigitalStampRewardDetailScreen
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampRewardDetailViewModel
import it.bravetro.app.view.rewardbarcode.destination.navigateToDigitalStampsRewardBarcode

fun NavController.navigateToDigitalStampRewardDetail(rewardId: String) {
    navigate(BravetroGraph.DigitalStampsGraph.RewardDetail(rewardId))
}

@Composable
fun DigitalStampRewardDetailDestination() {
    val navController = localNavController.current
    val viewModel: DigitalStampRewardDetailViewModel = hiltViewModel()

    viewModel.manageUiState { state ->
        val state = state ?: return@manageUiState

        // Keyed on the id, so the detail-page event fires once per reward shown and again when the
        // id changes; an empty id is skipped.
        LaunchedEffect(key1 = state.id) {
            if(state.id.isNotEmpty()) viewModel.trackingHelper.paginaDettaglioPremio(state.id)
        }

        DigitalStampRewardDetailScreen(
            state = state,
            openReward = { rewardId ->
                viewModel.trackingHelper.tapSuItemPremio(rewardId, true)
                navController.navigateToDigitalStampRewardDetail(rewardId)
            },
            seeBarcode = { rewardId ->
                navController.navigateToDigitalStampsRewardBarcode(rewardId)
            },
        )
    }
}
