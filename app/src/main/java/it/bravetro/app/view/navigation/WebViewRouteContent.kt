/*
 * Route content taking the animation scope and back-stack entry; draws WebViewDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.common.web.destination.WebViewDestination

@Composable
fun WebViewRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Called with no arguments.
    WebViewDestination()
}
