package it.bravetro.app.view.mobilepayment.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.mobilepayment.destination.BravetroPayDetailsDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayLandingDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayNotificationPermissionRequestDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayTransactionDestination
import it.bravetro.app.view.mobilepayment.destination.BravetroPayTutorialDestination

/**
 * Holds one composable lambda per Bravetro Pay destination, each created once when the object is
 * first used and then reused. The suppression is for the casts to Function4, which cannot be
 * checked because type arguments are erased at runtime. Each Function4 takes the
 * AnimatedContentScope, the NavBackStackEntry, the Composer and an Int. Only lambda_5 passes its
 * back stack entry on, to the transaction screen; the others ignore it. Each integer given to
 * composableLambdaInstance is that lambda's key, so each lambda keeps its own.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BravetroPayGraphKt` {

    // The landing screen
    internal var lambda_1: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-851691968, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        BravetroPayLandingDestination()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // The tutorial screen
    internal var lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-45590423, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        BravetroPayTutorialDestination()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // The details screen
    internal var lambda_3: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-797139576, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        BravetroPayDetailsDestination()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // The notification permission request screen
    internal var lambda_4: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(-1548688729, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        BravetroPayNotificationPermissionRequestDestination()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // The transaction screen
    internal var lambda_5: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1994729414, false) @Composable { _: AnimatedContentScope, backstackEntry: NavBackStackEntry ->
        BravetroPayTransactionDestination(backstackEntry)
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    // The secure your device screen
    internal var lambda_6: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> = composableLambdaInstance(1243180261, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
        BravetroPaySecureYourDeviceDestination()
    } as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
