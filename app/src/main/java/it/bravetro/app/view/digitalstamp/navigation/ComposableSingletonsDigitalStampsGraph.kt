/*
 * Holds nine composable lambdas, each handing a navigation back stack entry to one digital stamp
 * route content function. Eight take an AnimatedContentScope receiver and pass it on; the rules
 * dialog lambda has none. As vals of an object, each lambda is built once and the same instance is
 * returned on every read.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletonsDigitalStampsGraph {
    /**
     * The caller supplies the AnimatedContentScope as `this`, which is forwarded as the scope
     * argument; lambdas three to nine repeat this pattern.
     */
    val lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampHubRouteContent(this, it)
        }

    /**
     * This lambda has no receiver, so only the entry is passed, matching the one-parameter
     * signature of DigitalStampsRulesDialogRouteContent.
     */
    val lambda2: @Composable (NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampsRulesDialogRouteContent(it)
        }

    val lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampRewardsRouteContent(this, it)
        }

    val lambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampRewardDetailRouteContent(this, it)
        }

    val lambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampYourStampsRouteContent(this, it)
        }

    val lambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampBarcodeRouteContent(this, it)
        }

    val lambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampDonateRouteContent(this, it)
        }

    val lambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampAddBeneficiaryCardRouteContent(this, it)
        }

    val lambda9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { it: NavBackStackEntry ->
            DigitalStampThankYouPageRouteContent(this, it)
        }
}
