/*
 * Holds two composable route bodies, for the sustainability home and incoming initiative screens,
 * each matching the content type of a navigation-compose destination.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.sustainability.destination.SustainabilityHomeDestination
import it.bravetro.app.view.sustainability.destination.SustainabilityIncomingInitiativeDestination

internal object `ComposableSingletons$SustainabilityGraphKt` {
  internal val `lambda-1`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          SustainabilityHomeDestination()
      }

  /**
   * The entry parameter is unused, so this screen is shown the same way whatever route arguments
   * arrive.
   */
  internal val `lambda-2`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          SustainabilityIncomingInitiativeDestination()
      }
}
