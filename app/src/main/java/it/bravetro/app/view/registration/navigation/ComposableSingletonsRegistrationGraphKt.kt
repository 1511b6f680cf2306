/*
 * Holds the composable content for five screens of the main registration flow as lambdas kept in
 * one object, so each lambda instance is created once and reused. Every lambda runs in an
 * AnimatedContentScope with the current NavBackStackEntry. The start, store-locator and final-step
 * lambdas forward that entry to their screens, while the failed and email-confirmed lambdas ignore
 * it.
 */
package it.bravetro.app.view.registration.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.registration.destination.RegistrationEmailConfirmedDestination
import it.bravetro.app.view.registration.destination.RegistrationFailedDestination
import it.bravetro.app.view.registration.destination.RegistrationFinalStepDestination
import it.bravetro.app.view.registration.destination.RegistrationStartDestination
import it.bravetro.app.view.registration.destination.RegistrationStoreLocatorDestination

// Composable content for each destination of the registration graph.
object `ComposableSingletons$RegistrationGraphKt` {
    /**
     * The start screen gets the entry so it can work from the back-stack entry it was opened with.
     */
    internal val `lambda_1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationStartDestination(it) }

    internal val `lambda_2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationStoreLocatorDestination(it) }

    internal val `lambda_3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationFinalStepDestination(it) }

    /**
     * The entry parameter is dropped here: this screen takes no arguments, so any data it needs
     * cannot come from the navigation entry.
     */
    internal val `lambda_4`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationFailedDestination() }

    /**
     * Like the failed screen, this one ignores the entry.
     */
    internal val `lambda_5`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { RegistrationEmailConfirmedDestination() }
}
