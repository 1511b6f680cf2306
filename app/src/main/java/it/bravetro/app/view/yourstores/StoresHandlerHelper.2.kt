package it.bravetro.app.view.yourstores

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.abstracts.ANavActivity
import it.bravetro.app.view.storelocator.destination.navigateToUpdateUserFavoriteStoreLocator
import it.bravetro.app.view.yourstores.destination.navigateToYourStores
import it.bravetro.app.view.yourstores.destination.navigateToYourStoresUpdated

/**
 * Maps each redirect to a navigation action; only OpenYourStores checks the back stack first,
 * while the other two always navigate.
 */
fun NavController.manageStoreHandlerRedirection(redirect: StoresHandlerHelper.Redirect) {
    when (redirect) {
        is StoresHandlerHelper.Redirect.OpenYourStores -> {
            //We should check if we are already in the yourStores first to avoid opening a new one if
            //we are already there
            if (currentBackStackEntry?.destination?.hasRoute<BravetroGraph.YourStores>() == true) {
                return
            }
            //else check if the previous one was yourStores, and if so go back to it
            if (previousBackStackEntry?.destination?.hasRoute<BravetroGraph.YourStores>() == true) {
                // Popping back reuses the existing YourStores entry instead of stacking a
                // duplicate. A NavHostController is popped through the New Relic
                // NavigationController so the pop is recorded; other controllers pop directly.
                when (this) {
                    is NavHostController -> NavigationController.popBackStack(this)
                    else -> popBackStack()
                }
                return
            }
            //Navigate to your stores only when hosted by an ANavActivity
            if (context.findClosestActivity() !is ANavActivity) {
                // Outside an ANavActivity the redirect is dropped without any navigation.
                return
            }
            navigateToYourStores()
        }

        is StoresHandlerHelper.Redirect.OpenFavoriteStoreChanged -> {
            navigateToYourStoresUpdated(redirect.anacanId, redirect.action)
        }

        is StoresHandlerHelper.Redirect.UpdateFavorite -> {
            navigateToUpdateUserFavoriteStoreLocator(
                redirect.removeOldFavFromSaved
            )
        }
    }
}
