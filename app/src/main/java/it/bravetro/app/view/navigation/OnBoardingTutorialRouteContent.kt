/*
 * Route content taking the animation scope and back-stack entry; draws
 * OnBoardingTutorialDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.splash.destination.OnBoardingTutorialDestination

@Composable
fun OnBoardingTutorialRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Drawn with no arguments; neither the scope nor the entry is passed on.
    OnBoardingTutorialDestination()
}
