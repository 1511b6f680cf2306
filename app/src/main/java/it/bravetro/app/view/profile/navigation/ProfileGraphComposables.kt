/*
 * Supplies screen content for routes in the profile navigation graph, as lambdas typed like the
 * content block that navigation-compose's composable() takes. Each lambda ignores its back stack
 * entry and animation scope and renders one destination composable with no arguments.
 */
package it.bravetro.app.view.profile.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.brands.BravetroBrandsDestination
import it.bravetro.app.view.passwordrecovery.destination.PasswordRecoveryDestination
import it.bravetro.app.view.profile.ProfileChangeEmailConfirmationDestination
import it.bravetro.app.view.profile.destination.ChangeEmailDestination
import it.bravetro.app.view.profile.destination.OcdbEmailUpdatedDestination
import it.bravetro.app.view.profile.destination.ProfileDestination

/**
 * Holding the lambdas as vals in an object gives each route a single lambda instance.
 */
internal object ProfileGraphComposables {

    val ProfileRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ProfileDestination() }

    val BrandsRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { BravetroBrandsDestination() }

    val ChangeEmailRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ChangeEmailDestination() }

    val ChangeEmailConfirmationRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { ProfileChangeEmailConfirmationDestination() }

    /**
     * Password recovery is rendered from inside the profile graph here, not only from its own
     * flow.
     */
    val EmailPasswordRecoveryRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { PasswordRecoveryDestination() }

    /**
     * Shows OcdbEmailUpdatedDestination as the step that follows the email change confirmation
     * route.
     */
    val ChangeEmailUpdatedRouteComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { OcdbEmailUpdatedDestination() }

}
