/*
 * Holds three composable content lambdas for the no-shop migration screens: a warning, a store
 * locator and an agreements step, each drawn inside an animated transition scope. Each lambda
 * drops the back stack entry and calls its destination with no arguments.
 */
package it.bravetro.app.view.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.login.destination.LoginNoShopAgreementsDestination
import it.bravetro.app.view.login.destination.LoginNoShopStoreLocatorDestination
import it.bravetro.app.view.login.destination.LoginNoShopWarningDestination

// Cached composable contents of the no-shop migration sub-graph destinations.
internal object `ComposableSingletons$LoginNoShopMigrationSubGraphKt` {
  /**
   * Declared as a var, so a reassignment here changes what every later reader draws.
   */
  internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginNoShopWarningDestination()
   }

  internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginNoShopStoreLocatorDestination()
   }

  internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginNoShopAgreementsDestination()
   }
}
