/*
 * Builds the profile part of the navigation graph by registering each route type as a destination
 * inside the BravetroGraph.ProfileGraph builder. Profile routes take ready-made composables from
 * ProfileGraphComposables, while the menu services routes wrap destination composables in lambdas.
 * The settings and menu-services extensions add their own routes into whichever builder encloses
 * the call.
 */
package it.bravetro.app.view.profile.navigation

import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroGraph
import it.bravetro.app.view.menu.destination.AppTudayDestination
import it.bravetro.app.view.menu.destination.MenuOnlineShoppingDestination
import it.bravetro.app.view.menu.destination.MenuServicesDestination
import it.bravetro.app.view.menu.destination.MenuServicesInsurancesDestination
import it.bravetro.app.view.menu.destination.MenuTestFeaturesDestination
import it.bravetro.app.view.menu.destination.SelfShoppingDestination
import it.bravetro.app.view.menu.navigation.menuBravetroServicesGraph
import it.bravetro.app.view.settings.navigation.settingsGraph

/**
 * Profile nested graph: the profile screens, the settings graph and the menu services graph.
 */
fun NavGraphBuilder.profileGraph() {
    bravetroGraph(BravetroGraph.ProfileGraph) {
        bravetroDestination<BravetroGraph.ProfileGraph.Profile>(content = ProfileGraphComposables.ProfileRouteComposable)
        bravetroDestination<BravetroGraph.ProfileGraph.Brands>(content = ProfileGraphComposables.BrandsRouteComposable)
        bravetroDestination<BravetroGraph.ProfileGraph.ChangeEmail>(content = ProfileGraphComposables.ChangeEmailRouteComposable)
        bravetroDestination<BravetroGraph.ProfileGraph.ChangeEmailConfirmation>(content = ProfileGraphComposables.ChangeEmailConfirmationRouteComposable)
        // Route and composable names differ here: PasswordRecovery is paired with
        // EmailPasswordRecoveryRouteComposable, and OcdbEmailUpdated below is paired with
        // ChangeEmailUpdatedRouteComposable.
        bravetroDestination<BravetroGraph.ProfileGraph.PasswordRecovery>(content = ProfileGraphComposables.EmailPasswordRecoveryRouteComposable)
        bravetroDestination<BravetroGraph.ProfileGraph.OcdbEmailUpdated>(content = ProfileGraphComposables.ChangeEmailUpdatedRouteComposable)
        // Called inside the profile graph builder, so whatever settingsGraph registers is added to
        // this graph rather than beside it.
        settingsGraph()
        // Nested graph whose six destinations build their screens in argument-less lambdas instead
        // of the prebuilt composables used above.
        bravetroGraph(BravetroGraph.ProfileGraph.MenuServicesGraph) {
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.MenuServices> { MenuServicesDestination() }
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.OnlineShopping> { MenuOnlineShoppingDestination() }
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.Insurances> { MenuServicesInsurancesDestination() }
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.SelfShopping> { SelfShoppingDestination() }
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.AppTuday> { AppTudayDestination() }
            bravetroDestination<BravetroGraph.ProfileGraph.MenuServicesGraph.TestFeatures> { MenuTestFeaturesDestination() }
            // Runs inside the nested menu services builder after its six destinations, so its
            // routes join that graph, not the outer profile graph.
            menuBravetroServicesGraph()
        }
    }
}
