/*
 * Holds three composable lambdas. Each one draws a single digital ticketing destination and
 * ignores the back stack entry it is given.
 */
package it.bravetro.app.view.digitalticketing.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import it.bravetro.app.view.digitalticketing.destination.DigitalTicketingDeskDestination
import it.bravetro.app.view.digitalticketing.destination.DigitalTicketingDesksQRCodeDestination
import it.bravetro.app.view.digitalticketing.destination.DigitalTicketingTutorialDestination

internal object ComposableSingletons {
    val lambda1: @Composable ((NavBackStackEntry) -> Unit) = {
        DigitalTicketingDesksQRCodeDestination()
    }

    /**
     * Unlike lambda1, this lambda and lambda3 take AnimatedContentScope as their receiver, which
     * is the shape animated navigation content expects.
     */
    val lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DigitalTicketingTutorialDestination()
    }

    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DigitalTicketingDeskDestination()
    }
}
