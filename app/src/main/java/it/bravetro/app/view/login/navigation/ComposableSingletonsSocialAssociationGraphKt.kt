/*
 * Holds four composable content lambdas for the social association flow, each drawn inside an
 * animated transition scope. The start, success and failure lambdas forward the received back
 * stack entry to their destination, so those screens get the entry itself. The email-confirmed
 * lambda drops the entry.
 */
package it.bravetro.app.view.login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.login.destination.SocialAssociationEmailConfirmedDestination
import it.bravetro.app.view.login.destination.SocialAssociationFailureDestination
import it.bravetro.app.view.login.destination.SocialAssociationStartDestination
import it.bravetro.app.view.login.destination.SocialAssociationSuccessDestination

// Cached composable contents of the social association graph destinations.
internal object `ComposableSingletons$SocialAssociationGraphKt` {
  /**
   * Passes the entry straight through unchanged; the destination takes it as its only argument.
   */
  internal var lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry ->
    SocialAssociationStartDestination(entry)
   }

  internal var lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry ->
    SocialAssociationSuccessDestination(entry)
   }

  internal var lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry ->
    SocialAssociationFailureDestination(entry)
   }

  /**
   * Unlike the three above, passes nothing from the entry to its destination.
   */
  internal var lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { _ ->
    SocialAssociationEmailConfirmedDestination()
   }
}
