/*
 * Shows the address search screen either as a navigation destination or as a dialog. The
 * navigation entry picks a tracking helper from the route of the previous back stack entry, then
 * returns a result by writing it into that entry's saved state handle and popping. The shared
 * inner composable tracks the page, sends each address emitted by the view model to its callback,
 * clears the text, and renders the screen from the UI state. The dialog variant wraps the same
 * composable and dismisses itself after delivering a result.
 */
package it.bravetro.app.view.common.address.destination

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.common.address.AddressSearchViewModel
import it.bravetro.app.view.common.address.modelview.AddressSearchResult
import it.bravetro.app.view.common.address.screen.AddressSearchScreen
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper
import it.bravetro.app.view.loginregistration.trackings.RegGuestSearchAddressDialogFragmentTrackingHelper
import it.bravetro.app.view.registration.tracking.RegistrationStoreLocatorTrackingHelper
import it.bravetro.app.view.storehandler.tracking.FavouriteStoreChooseSearchAddressDialogFragmentTrackingHelper
import it.bravetro.app.view.stores.trackings.StoreSearchSearchAddressDialogFragmentTrackingHelper

/**
 * The caller reads the chosen address back from its own saved state handle under
 * "address_search_result_key".
 */
fun NavController.navigateToAddressSearch() {
    navigate(BravetroGraph.AddressSearch)
}

@Composable
fun AddressSearchDestination() {
    val navController = localNavController.current
    // The tracking helper depends on the screen that opened the address search
    val tracking: ASearchAddressDialogFragmentTrackingHelper = remember(navController.previousBackStackEntry) {
        // With no previous entry, the same store search helper as the else branch is used.
        val destination = navController.previousBackStackEntry?.destination
        when {
            destination == null -> StoreSearchSearchAddressDialogFragmentTrackingHelper()

            destination.hasRoute<BravetroGraph.LoginGraph.NoShopGraph.StoreLocator>() ||
                destination.hasRoute<BravetroGraph.LoginGraph.GuestStoreLocator>()
            -> RegGuestSearchAddressDialogFragmentTrackingHelper()

            destination.hasRoute<BravetroGraph.UpdateUserFavoriteStoreLocator>() -> {
                FavouriteStoreChooseSearchAddressDialogFragmentTrackingHelper()
            }

            // This route uses a shared helper object rather than a new instance.
            destination.hasRoute<BravetroGraph.RegistrationGraph.StoreLocator>() -> {
                RegistrationStoreLocatorTrackingHelper.DisableAddressSearchBarTracking
            }

            else -> StoreSearchSearchAddressDialogFragmentTrackingHelper()
        }
    }
    // The result is stored on the caller's entry before popping, because after popBackStack
    // previousBackStackEntry would no longer be the caller.
    val onResult: (AddressSearchResult) -> Unit = remember(navController) {
        { addressResult: AddressSearchResult ->
            navController.previousBackStackEntry?.savedStateHandle?.set("address_search_result_key", addressResult)
            navController.popBackStack()
        }
    }
    val onClose: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }
    AddressSearchDestination(tracking, onResult, onClose)
}

@Composable
fun AddressSearchDestination(
    trackingHelper: ASearchAddressDialogFragmentTrackingHelper,
    onAddressReceived: (AddressSearchResult) -> Unit,
    onClose: () -> Unit,
) {
    val viewModel: AddressSearchViewModel = hiltViewModel()
    UnitEffect {
        trackingHelper.trackPage(null)
    }
    // For each emitted address, the choice is tracked with its label, then delivered, and only
    // then is the search text cleared.
    viewModel.addressResultFlow
        .collectAsEffectWithLifecycle { addressResult ->
            trackingHelper.trackAction_ChoosePdv(addressResult.label)
            onAddressReceived(addressResult)
            viewModel.clearText()
        }
    viewModel.manageUiState { uistate ->
        AddressSearchScreen(
            uistate,
            trackingHelper::trackAction_CTAserchPdv,
            viewModel::performAddressPointJob,
            onClose,
        )
    }
}

@Composable
fun AddressSearchDestinationDialog(
    visible: Boolean,
    trackingHelper: ASearchAddressDialogFragmentTrackingHelper,
    onDismiss: () -> Unit,
    onAddressReceived: (AddressSearchResult) -> Unit,
) {
    // While hidden, nothing is composed, so the search screen and its effects exist only while the
    // dialog is visible.
    if (visible) {
        // Back press and outside taps are ignored, so the dialog closes only through the screen's
        // close action or a delivered result. It spans the full window width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            AddressSearchDestination(
                trackingHelper,
                {
                    onAddressReceived(it)
                    // Dismissing after delivery hides the dialog once the caller has the address.
                    onDismiss()
                },
                onDismiss,
            )
        }
    }
}
