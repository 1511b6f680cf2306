/*
 * Holds the composable content for three screens of a bimodal registration flow as lambdas stored
 * in one object. Each lambda runs with an AnimatedContentScope receiver and a NavBackStackEntry,
 * and passes that entry on to its destination composable. Because they are vals of an object, each
 * lambda is created once and the same instance is handed out on every reference.
 */
package it.bravetro.app.view.registration.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.registration.destination.RegistrationBimodalAddCardDestination
import it.bravetro.app.view.registration.destination.RegistrationBimodalAgreementsDestination
import it.bravetro.app.view.registration.destination.RegistrationBimodalCredentialsDestination

// Composable content for each destination of the bimodal registration graph.
object `ComposableSingletons$RegistrationBimodalGraphKt` {
    /**
     * Forwards the entry unchanged to the add-card screen; the animation scope receiver is not
     * used.
     */
    internal val `lambda_1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationBimodalAddCardDestination(it) }

    internal val `lambda_2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationBimodalCredentialsDestination(it) }

    /**
     * Same shape as the two lambdas above, so any destination added here needs a composable that
     * accepts a NavBackStackEntry.
     */
    internal val `lambda_3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationBimodalAgreementsDestination(it) }
}
