package it.bravetro.app.view.addcard.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.addcard.destination.AddCardAgreementsDestination
import it.bravetro.app.view.addcard.destination.AddCardCompletedDestination
import it.bravetro.app.view.addcard.destination.AddCardStartDestination
import it.bravetro.app.view.addcard.destination.AddPhysicalCardCredentialsDestination
import it.bravetro.app.view.addcard.destination.AddPhysicalCardDataDestination
import it.bravetro.app.view.addcard.destination.NewDematerializedCardDataDestination

// Screen contents of the add-card navigation graph, one per destination.
internal val lambda1:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddCardStartDestination(backStackEntry)
        }

/**
 * isPreview is fixed to false because this lambda serves as navigation content and receives a real
 * back stack entry.
 */
internal val lambda2:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            NewDematerializedCardDataDestination(
                backStackEntry = backStackEntry,
                isPreview = false
            )
        }

/**
 * Same rule as lambda2: navigated screens never get isPreview set to true.
 */
internal val lambda3:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddPhysicalCardDataDestination(
                backStackEntry = backStackEntry,
                isPreview = false
            )
        }

/**
 * Same rule as lambda2: isPreview stays false for navigated screens.
 */
internal val lambda4:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddPhysicalCardCredentialsDestination(
                backStackEntry = backStackEntry,
                isPreview = false
            )
        }

/**
 * The AnimatedContentScope is ignored, and the destination receives only its back stack entry, so
 * any per-screen arguments must travel through that entry.
 */
internal val lambda5:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddCardAgreementsDestination(backStackEntry)
        }

internal val lambda6:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddCardCompletedDestination(backStackEntry)
        }
