/*
 * Navigation route content that draws the transparent manifest destination.
 */
package it.bravetro.app.view.settings.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.settings.destination.TransparentManifestDestination

/**
 * An AnimatedContentScope extension, so it is only callable inside animated content.
 */
@Composable
internal fun AnimatedContentScope.TransparentManifestRouteContent(entry: NavBackStackEntry) {
    TransparentManifestDestination()
}
