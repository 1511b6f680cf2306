/*
 * Keeps two composable route bodies, for the Aworld home and guest screens, as single shared
 * values typed to match a navigation-compose destination's content.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.sustainability.destination.AworldGuestDestination
import it.bravetro.app.view.sustainability.destination.AworldHomeDestination

internal object `ComposableSingletons$AworldGraphKt` {
  /**
   * The back stack entry is ignored, so the home screen gets no route arguments.
   */
  internal val `lambda-1`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { AworldHomeDestination()
      }

  internal val `lambda-2`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { AworldGuestDestination()
      }
}
