/*
 * Builds the app's single navigation host from a controller held in a composition local, starting
 * at the given destination. Each feature adds its own destinations through an extension called
 * inside the builder block, and singleDestinations is registered after them all. Every screen
 * change in the host uses the same fade-in and fade-out transitions.
 */
package it.bravetro.app.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost

import it.bravetro.app.compose.widget.destinationFadeInTransition
import it.bravetro.app.compose.widget.destinationFadeOutTransition
import it.bravetro.app.view.addcard.navigation.addCardGraph
import it.bravetro.app.view.card.navigation.cardGraph
import it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation.addCardPlusGraph
import it.bravetro.app.view.contactus.navigation.contactUsGraph
import it.bravetro.app.view.couponing.navigation.couponingGraph
import it.bravetro.app.view.digitalstamp.navigation.digitalStampsGraph
import it.bravetro.app.view.digitalticketing.navigation.digitalTicketingGraph
import it.bravetro.app.view.ecommerce.navigation.ecommerceOrdersGraph
import it.bravetro.app.view.leaflets.navigation.leafletGraph
import it.bravetro.app.view.login.navigation.loginGraph
import it.bravetro.app.view.main.navigation.homeGraph
import it.bravetro.app.view.menu.navigation.menuOffersGraph
import it.bravetro.app.view.mipremio.navigation.miPremioGraph
import it.bravetro.app.view.mobilepayment.navigation.bravetroPayGraph
import it.bravetro.app.view.navigation.singleDestinations
import it.bravetro.app.view.profile.navigation.profileGraph
import it.bravetro.app.view.promotica.navigation.promoticaGraph
import it.bravetro.app.view.recipe.navigation.recipesGraph
import it.bravetro.app.view.registration.navigation.registrationGraph
import it.bravetro.app.view.rewards.navigation.rewardsGraph
import it.bravetro.app.view.splash.navigation.splashGraph
import it.bravetro.app.view.sustainability.navigation.gamificationGraph
import it.bravetro.app.view.sustainability.navigation.sustainabilityGraph
import it.bravetro.app.view.travel.navigation.travelGraph
import it.bravetro.app.view.yourstores.navigation.storeDetailGraph

@Composable
fun BravetroNavHost(
    startDestination: BravetroNavigable,
    modifier: Modifier = Modifier
) {
    // The controller is read from localNavController rather than created here. Whatever controller
    // the surrounding composition provides is the one this host drives, shared with any other code
    // that reads the same local.
    val navController = localNavController.current
    // Logs the start destination's fully qualified class name each time this composable runs,
    // recompositions included.
    composeNavigationLog("init NavHost with startDestination: ${startDestination::class.qualifiedName}")
    // The start destination is passed as an object, so its route comes from its type, and that
    // type has to be added by one of the graph calls below. The transition lambdas return the same
    // values for every route, so no destination gets its own animation here.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        builder = {
            splashGraph()
            loginGraph()
            registrationGraph()
            addCardGraph()
            homeGraph()
            profileGraph()
            menuOffersGraph()
            rewardsGraph()
            couponingGraph()
            contactUsGraph()
            digitalStampsGraph()
            ecommerceOrdersGraph()
            leafletGraph()
            promoticaGraph()
            addCardPlusGraph()
            bravetroPayGraph()
            sustainabilityGraph()
            gamificationGraph()
            storeDetailGraph()
            miPremioGraph()
            travelGraph()
            cardGraph()
            digitalTicketingGraph()
            recipesGraph()
            singleDestinations()
        },
        modifier = modifier,
        enterTransition = { destinationFadeInTransition },
        exitTransition = { destinationFadeOutTransition }
    )
}
