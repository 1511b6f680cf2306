/*
 * Builds the navigation graph for the digital stamps section by registering each of its screens
 * under BravetroGraph.DigitalStampsGraph and nesting the school vouchers graph inside it. Each
 * destination's content receives the back stack entry, and full-screen destinations also get their
 * receiver scope. The Barcode screen alone sets its own slide transitions.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination
import it.bravetro.app.compose.navigation.bravetroGraph
import it.bravetro.app.compose.widget.destinationSlideInTransition
import it.bravetro.app.compose.widget.destinationSlideOutTransition
import it.bravetro.app.view.digitalstamp.schoolvouchers.navigation.schoolVouchersGraph

/**
 * An extension on NavGraphBuilder, so it must be called inside a navigation host's graph builder
 * to add these routes.
 */
internal fun NavGraphBuilder.digitalStampsGraph() {
    bravetroGraph(BravetroGraph.DigitalStampsGraph) {
        bravetroDestination<BravetroGraph.DigitalStampsGraph.Hub> {
            DigitalStampHubRouteContent(this, it)
        }
        // Rules is shown as a dialog that is not limited to the platform default width
        bravetroDialogDestination<BravetroGraph.DigitalStampsGraph.Rules>(
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            DigitalStampsRulesDialogRouteContent(it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.Rewards> {
            DigitalStampRewardsRouteContent(this, it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.RewardDetail> {
            DigitalStampRewardDetailRouteContent(this, it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.YourStamps> {
            DigitalStampYourStampsRouteContent(this, it)
        }
        // Declared once as lambdas so the same slide-in applies to both the forward enter and the
        // pop enter of Barcode.
        val slideIn: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
            destinationSlideInTransition
        }
        // Paired with slideIn so that leaving Barcode, whether forward or by pop, slides the
        // screen out.
        val slideOut: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
            destinationSlideOutTransition
        }
        // Barcode is the only destination here with explicit transitions. Every other destination
        // passes none and takes whatever bravetroDestination uses by default.
        bravetroDestination<BravetroGraph.DigitalStampsGraph.Barcode>(
            enterTransition = slideIn,
            exitTransition = slideOut,
            popEnterTransition = slideIn,
            popExitTransition = slideOut
        ) {
            DigitalStampBarcodeRouteContent(this, it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.Donate> {
            DigitalStampDonateRouteContent(this, it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.AddBeneficiaryCard> {
            DigitalStampAddBeneficiaryCardRouteContent(this, it)
        }
        bravetroDestination<BravetroGraph.DigitalStampsGraph.ThankYouPage> {
            DigitalStampThankYouPageRouteContent(this, it)
        }
        // Called inside this builder block, so the school vouchers destinations are nested under
        // the digital stamps graph rather than added at top level.
        schoolVouchersGraph()
    }
}
