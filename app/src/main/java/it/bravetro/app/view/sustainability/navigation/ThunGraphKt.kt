/*
 * Supplies two composable route bodies, the Thun entry screen and the manual code entry screen, as
 * shared lambdas that ignore their NavBackStackEntry.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.sustainability.destination.ThunAddCodeManuallyDestination
import it.bravetro.app.view.sustainability.destination.ThunEntryDestination

internal object `ComposableSingletons$ThunGraphKt` {
  internal val `lambda-1`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { ThunEntryDestination()
      }

  /**
   * Draws ThunAddCodeManuallyDestination with no arguments, so nothing from the back stack entry
   * is passed on.
   */
  internal val `lambda-2`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          ThunAddCodeManuallyDestination()
      }
}
