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
 * isRegistration is fixed to false because this lambda serves the add-card graph, not the
 * registration flow.
 */
internal val lambda2:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            NewDematerializedCardDataDestination(
                navBackStackEntry = backStackEntry,
                isRegistration = false
            )
        }

/**
 * Same rule as lambda2: the add-card graph never sets isRegistration to true.
 */
internal val lambda3:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddPhysicalCardDataDestination(
                navBackStackEntry = backStackEntry,
                isRegistration = false
            )
        }

/**
 * Same rule as lambda2: isRegistration stays false in the add-card graph.
 */
internal val lambda4:
    @Composable (
        AnimatedContentScope,
        NavBackStackEntry
    ) -> Unit =
        { _, backStackEntry ->
            AddPhysicalCardCredentialsDestination(
                navBackStackEntry = backStackEntry,
                isRegistration = false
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
