/*
 * Defines the content lambdas for the three card destinations. Each one has the
 * (AnimatedContentScope, NavBackStackEntry) shape that Navigation Compose's composable() content
 * expects. Each lambda draws only its destination composable.
 */
package it.bravetro.app.view.card.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import it.bravetro.app.view.card.destination.CardDematerializedDestination
import it.bravetro.app.view.card.destination.CardDetailDestination
import it.bravetro.app.view.card.destination.CardDetailExpensesDestination

/**
 * Neither the scope nor the back-stack entry is passed on, so this destination gets no route
 * arguments from here.
 */
internal val cardDematerializedContent: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
    { bravetroDestination, entry ->
        CardDematerializedDestination()
    }
internal val cardDetailContent : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
    { bravetroDestination, entry -> CardDetailDestination() }
internal val cardDetailExpensesContent:  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
    { bravetroDestination, entry -> CardDetailExpensesDestination() }
