/*
 * Provides three composable route bodies, for the gamification dashboard, gold partner and silver
 * partners screens. Each is an AnimatedContentScope extension that takes a NavBackStackEntry and
 * draws one destination from the svgamification package.
 */
package it.bravetro.app.view.sustainability.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.svgamification.destination.GamificationDashboardDestination
import it.bravetro.app.view.svgamification.destination.GamificationGoldPartnerDestination
import it.bravetro.app.view.svgamification.destination.GamificationSilverPartnersDestination

internal object `ComposableSingletons$GamificationGraphKt` {
  internal val `lambda-1`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          GamificationDashboardDestination()
      }

  /**
   * Held in a val on an object, this lambda is created once, on first access, and shared by every
   * caller.
   */
  internal val `lambda-2`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          GamificationGoldPartnerDestination()
      }

  internal val `lambda-3`:
      @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      {
          GamificationSilverPartnersDestination()
      }
}
