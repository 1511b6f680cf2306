/*
 * Stores three composable route bodies for the Coripet main, tutorial and failed coupon request
 * screens. As object fields, each is built once, so every use passes the same lambda instance.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.sustainability.destination.CoripetCouponRequestFailedDestination
import it.bravetro.app.view.sustainability.destination.CoripetDestination
import it.bravetro.app.view.sustainability.destination.CoripetTutorialDestination

internal object `ComposableSingletons$CoripetGraphKt` {
  internal val `lambda-1`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { CoripetDestination()
      }

  internal val `lambda-2`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          CoripetTutorialDestination()
      }

  /**
   * Like the other two, it reads nothing from the NavBackStackEntry, so no route arguments reach
   * this screen.
   */
  internal val `lambda-3`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          CoripetCouponRequestFailedDestination()
      }
}
