/*
 * Connects the school books route to its screen. The navigation extension pushes the route. The
 * destination composable gets its view model from Hilt and draws something different for each
 * state it reports. Null and invalid states draw nothing. A guest state sends the user to manual
 * login, and a logged state shows the screen, where a shop search opens the store locator with its
 * own pages.
 */
package it.bravetro.app.view.menu.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.view.login.destination.navigateToLoginManual
import it.bravetro.app.view.menu.screen.SchoolBooksAction
import it.bravetro.app.view.menu.screen.SchoolBooksScreen
import it.bravetro.app.view.menu.state.SchoolBooksState
import it.bravetro.app.view.menu.viewmodel.SchoolBooksViewModel
import it.bravetro.app.view.storelocator.StoreLocatorActivity
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem

fun NavController.navigateToSchoolBooks() {
    navigate(route = BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.SchoolBooks)
}

@Composable
fun SchoolBooksDestination() {
    val navController = localNavController.current
    val context = LocalContext.current
    // hiltViewModel ties the view model to the current back stack entry, so it lasts as long as
    // this destination stays on the stack.
    val schoolBooksViewModel: SchoolBooksViewModel = hiltViewModel()

    schoolBooksViewModel.manageUiState { state ->
        when (state) {
            // Nothing is drawn here, so the screen stays blank until a Guest or Logged state
            // arrives.
            null, is SchoolBooksState.Invalid -> {
            }

            is SchoolBooksState.Guest -> {
                // Guests are sent to login, keeping the services menu on the back stack
                UnitEffect {
                    navController.navigateToLoginManual {
                        // Entries stacked above Menu are popped before login is pushed, and
                        // inclusive = false keeps Menu itself on the stack.
                        popUpTo<BravetroGraph.ProfileGraph.MenuServicesGraph.BravetroServicesGraph.Menu> {
                            inclusive = false
                        }
                    }
                }
            }

            is SchoolBooksState.Logged -> {
                SchoolBooksScreen(state = state) { action ->
                    when (action) {
                        is SchoolBooksAction.SearchShops -> {
                            // The store locator gets two pager pages in this order: a list named
                            // by the fragment string, then a map.
                            StoreLocatorActivity.start(
                                context,
                                listOf(
                                    StoreLocatorPagerItem.List("StoreLocatorListSchoolBooksFragment"),
                                    StoreLocatorPagerItem.Map()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
