/*
 * Holds the composable content for four screens of a light registration flow as lambdas stored in
 * one object. Each lambda runs with an AnimatedContentScope receiver and passes its
 * NavBackStackEntry unchanged to its destination composable. Because they are vals of an object,
 * every lambda is built once and the same instance is reused wherever it is referenced.
 */
package it.bravetro.app.view.registration.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.registration.destination.RegistrationLightAgreementsDestination
import it.bravetro.app.view.registration.destination.RegistrationLightCardDataDestination
import it.bravetro.app.view.registration.destination.RegistrationLightCredentialsDestination
import it.bravetro.app.view.registration.destination.RegistrationLightRequestCardDestination

// Composable content for each destination of the light-registration graph.
object `ComposableSingletons$RegistrationLightGraphKt` {
    /**
     * The scope receiver goes unused; only the entry reaches the credentials screen.
     */
    internal val `lambda_1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationLightCredentialsDestination(it) }

    internal val `lambda_2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationLightRequestCardDestination(it) }

    internal val `lambda_3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationLightCardDataDestination(it) }

    /**
     * Keeps the same signature as the others so all four can be used interchangeably as
     * destination content.
     */
    internal val `lambda_4`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationLightAgreementsDestination(it) }
}
