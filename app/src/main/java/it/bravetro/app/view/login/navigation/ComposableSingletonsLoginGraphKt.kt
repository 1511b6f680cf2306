/*
 * Holds seven composable content lambdas, each drawing one login destination inside an animated
 * transition scope, in the shape that a navigation-compose route expects for its content. Each
 * lambda ignores the back stack entry it receives and calls its destination with no arguments, so
 * none of these screens gets anything from the route entry. The fields are mutable properties of a
 * single object, so every reader shares the same instance and sees any reassignment.
 */
package it.bravetro.app.view.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.login.destination.LoginBiometricDestination
import it.bravetro.app.view.login.destination.LoginBridgeDestination
import it.bravetro.app.view.login.destination.LoginFacebookDestination
import it.bravetro.app.view.login.destination.LoginGoogleDestination
import it.bravetro.app.view.login.destination.LoginGuestStoreLocator
import it.bravetro.app.view.login.destination.LoginManualDestination
import it.bravetro.app.view.login.destination.LoginMigrationDestination

// Cached composable contents of the login navigation graph destinations.
internal object `ComposableSingletons$LoginGraphKt` {
  /**
   * Draws the bridge destination; the underscore marks the received entry as deliberately unused.
   */
  internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginBridgeDestination()
   }

  internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginBiometricDestination()
   }

  internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginManualDestination()
   }

  internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginFacebookDestination()
   }

  internal var lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginGoogleDestination()
   }

  internal var lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginGuestStoreLocator()
   }

  /**
   * Like the six above, calls the migration destination without passing anything from the entry.
   */
  internal var lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    LoginMigrationDestination()
   }
}
