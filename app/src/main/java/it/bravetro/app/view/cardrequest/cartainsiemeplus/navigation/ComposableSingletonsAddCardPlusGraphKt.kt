/*
 * Eight composable lambdas each render one add-card-plus screen, running with an
 * AnimatedContentScope receiver and taking a NavBackStackEntry. They are vals of an object, so
 * each is created once and every read returns that same instance. Six lambdas pass the back-stack
 * entry on to their destination, and two ignore it.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusAgreementsDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusEndDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusGCCAgreementsDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStartDestination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep1Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep2Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusStep3Destination
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.AddCardPlusTutorialDestination

// Shared composable content for each destination of the add-card-plus navigation graph.
object `ComposableSingletons$AddCardPlusGraphKt` {
   /**
    * The start screen receives the entry as `it`, the lambda's only parameter.
    */
   internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusStartDestination(it)
   }

   /**
    * The entry is dropped here because the tutorial destination is called with no arguments.
    */
   internal val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusTutorialDestination()
   }

   internal val lambda_3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusStep1Destination(it)
   }

   /**
    * Steps 1, 2 and 3 each get the entry in the same way.
    */
   internal val lambda_4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusStep2Destination(it)
   }

   internal val lambda_5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusStep3Destination(it)
   }

   /**
    * The GCC agreements screen and the general agreements screen below both take the entry.
    */
   internal val lambda_6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusGCCAgreementsDestination(it)
   }

   internal val lambda_7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusAgreementsDestination(it)
   }

   /**
    * The end screen is called without the entry, like the tutorial.
    */
   internal val lambda_8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      AddCardPlusEndDestination()
   }
}
