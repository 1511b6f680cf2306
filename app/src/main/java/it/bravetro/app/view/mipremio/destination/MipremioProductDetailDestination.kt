/*
 * Wires the MiPremio product detail route into navigation. An extension pushes the ProductDetail
 * destination for a uuid, and the composable gets the Hilt view model, turns its one-off events
 * into navigation calls and draws the detail screen from its state. When the state flags the
 * product as missing, it pops the back stack instead of drawing. The in-app rating sheet is
 * composed after both.
 */
package it.bravetro.app.view.mipremio.destination

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.destination.navigateToAddCard
import it.bravetro.app.view.common.web.destination.navigateToWebView
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.login.destination.navigateToLogin
import it.bravetro.app.view.mipremio.screen.MiPremioCardDetailScreen
import it.bravetro.app.view.mipremio.viewmodel.MiPremioCardDetailViewModel
import it.bravetro.app.view.rewardbarcode.destination.navigateToMiPremioRewardBarcode

/**
 * The uuid travels inside the typed ProductDetail route object rather than as a string path.
 */
fun NavController.navigateToMiPremioProductDetail(uuid: String) {
    navigate(BravetroGraph.MiPremioGraph.ProductDetail(uuid))
}

@Composable
fun MipremioProductDetailDestination() {
    val navController = localNavController.current
    val viewModel = hiltViewModel<MiPremioCardDetailViewModel>()
    // Each handled event maps to one navigation call, so the view model decides where to go
    // without holding the NavController.
    viewModel.manageUiEvents { event ->
        when (event) {
            is MiPremioCardDetailViewModel.Event.RedirectToWebview -> {
                navController.navigateToWebView(event.webSectionInfo)
            }
            is MiPremioCardDetailViewModel.Event.RedirectLightToCardRequest -> {
                navController.navigateToAddCard()
            }
            is MiPremioCardDetailViewModel.Event.RedirectGuestToLogin -> {
                navController.navigateToLogin()
            }
            is MiPremioCardDetailViewModel.Event.OpenLocalAwardDialog -> {
                navController.navigateToMiPremioRewardBarcode(event.rewardID)
            }
        }
    }
    viewModel.manageUiState { uiState ->
        val state = uiState ?: return@manageUiState
        if (state.productNotFound) {
            // Leave the screen when the product cannot be found
            UnitEffect {
                navController.popBackStack()
            }
        } else {
            // Both award buttons are wired to view model function references, so the screen itself
            // never navigates.
            MiPremioCardDetailScreen(
                state = state,
                onNationalAwardButtonClick = viewModel::claimAwardWithPinJob,
                onLocalAwardButtonClick = viewModel::openLocalAwardDialogJob,
            )
        }
    }
    // In App review
    viewModel.InAppRatingSheet()
}
