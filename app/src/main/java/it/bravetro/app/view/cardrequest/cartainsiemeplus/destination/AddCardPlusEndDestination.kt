/*
 * Shows the completion screen that ends the add-card-plus flow, with its state supplied by a Hilt
 * view model. Both the system back action and the primary button lead home, page and continue
 * events go to a tracking helper, and the other callbacks do nothing.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.addcard.screen.AddCardCompletedScreen
import it.bravetro.app.view.addcard.state.AddCardCompletedUIState
import it.bravetro.app.view.cardrequest.cartainsiemeplus.trackings.AddCardPlusFinalStepFragmentTrackingHelper
import it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel.AddCardPlusEndViewModel
import it.bravetro.app.view.main.destination.navigateToHome

/**
 * Pushes the End route of the add-card-plus graph onto this controller's back stack.
 */
fun NavController.navigateToAddCardPlusEnd() {
    this.navigate(BravetroGraph.AddCardPlusGraph.End)
}

@Composable
fun AddCardPlusEndDestination() {
    val navController = localNavController.current
    val model = hiltViewModel<AddCardPlusEndViewModel>()
    val trackingHelper = AddCardPlusFinalStepFragmentTrackingHelper()

    // Overrides the default back action, which would pop to the previous destination, and goes
    // home instead.
    BackHandler {
        navController.navigateToHome()
    }

    UnitEffect { trackingHelper.trackPage(null) }

    // The screen renders whatever state the view model passes to this lambda, and the continue
    // click is tracked before navigating.
    model.manageUiState { state: AddCardCompletedUIState ->
        AddCardCompletedScreen(
            state = state,
            onContactUsCTAClick = {},
            onPrimaryButtonClick = {
                trackingHelper.trackAction_ContinueCTAClick()
                navController.navigateToHome()
            },
            onSecondaryButtonClick = { },
            onRefreshRulesAndPrivacyClick = { },
            onRefreshLinkClick = { },
        )
    }
}
