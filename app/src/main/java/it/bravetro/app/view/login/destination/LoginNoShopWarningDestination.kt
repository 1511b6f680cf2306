/*
 * Defines a helper that pushes the no-shop warning route, and the composable shown at that route.
 * The screen swallows system back, takes its result-screen state from a Hilt view model, and wires
 * the bottom button to the store locator.
 */
package it.bravetro.app.view.login.destination

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.viewmodel.LoginNoShopWarningViewModel
import it.bravetro.app.view.resultscreen.OperationResultScreen

/**
 * The caller's builder becomes NavOptions, so with the empty default this is a plain push onto the
 * back stack.
 */
fun NavController.navigateToLoginNoShopWarning(
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(
        route = BravetroGraph.LoginGraph.NoShopGraph,
        navOptions = navOptions(builder),
    )
}

/**
 * Warning shown at login when the user has no shop; the primary action opens the store locator
 */
@Composable
internal fun LoginNoShopWarningDestination() {
    val navController = localNavController.current
    val viewModel: LoginNoShopWarningViewModel = hiltViewModel()

    //prevent back navigation
    BackHandler {
    }

    viewModel.manageUiState(content = {
        OperationResultScreen(state = it, onBottomButtonClick = navController::navigateToLoginNoStoreStoreLocator)
    })
}
