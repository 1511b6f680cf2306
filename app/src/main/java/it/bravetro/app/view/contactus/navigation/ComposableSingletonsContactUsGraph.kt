/*
 * Holds the content lambdas for the three contact-us destinations. Each lambda ignores its
 * NavBackStackEntry and calls its destination composable.
 */
package it.bravetro.app.view.contactus.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.contactus.destination.ContactUsDestination
import it.bravetro.app.view.contactus.destination.CorporateDataDestination
import it.bravetro.app.view.contactus.destination.ReportAndSuggestionDestination

internal object ComposableSingletonsContactUsGraph {
    /**
     * Each lambda is created once with the object, so every reference reuses the same instance.
     */
    val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ContactUsDestination()
    }

    val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CorporateDataDestination()
    }

    val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ReportAndSuggestionDestination()
    }
}
