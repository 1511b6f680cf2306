/*
 * Keeps three composable navigation-content lambdas in one object. Each ignores its
 * AnimatedContentScope and NavBackStackEntry and only renders one notifications destination: list,
 * detail or C3.
 */
package it.bravetro.app.view.notifications.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.notifications.destination.NotificationC3Destination
import it.bravetro.app.view.notifications.destination.NotificationDetailDestination
import it.bravetro.app.view.notifications.destination.NotificationsListDestination

internal object `ComposableSingletons$NotificationsGraphKt` {
    /**
     * Each lambda is held in a field, so the same instance is reused instead of being built anew
     * at each use.
     */
    internal var `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NotificationsListDestination()
    }

    internal var `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NotificationDetailDestination()
    }

    internal var `lambda-3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NotificationC3Destination()
    }
}
