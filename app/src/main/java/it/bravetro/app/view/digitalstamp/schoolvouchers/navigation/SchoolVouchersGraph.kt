/*
 * Registers the school-vouchers nested graph inside the digital-stamps graph and maps each route
 * type to its content function. The routes are the vouchers list, the donation steps for picking a
 * school and then an amount, a thank-you page and a terms dialog. Each screen passes its lambda
 * receiver and back-stack entry on to its content function.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.navigation

import androidx.compose.ui.window.DialogProperties

import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.bravetroDestination
import it.bravetro.app.compose.navigation.bravetroDialogDestination
import it.bravetro.app.compose.navigation.bravetroNestedGraph
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.schoolVouchersGraph() {
    // No extra host type mappings are given here, and each destination also passes an empty map,
    // so no route gets a custom argument type.
    bravetroNestedGraph<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph>(
        composableRouteHostTypeMapping = emptyMap(),
    ) {

        // All four transitions are null, here and for the other screen destinations, so each one
        // uses the helper's default animation.
        bravetroDestination<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers>(
            additionalTypeMapEntries = emptyMap(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null
        ) {
            yourSchoolVouchersRouteContent(this, it)
        }

        bravetroDestination<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateSelectSchool>(
            additionalTypeMapEntries = emptyMap(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null
        ) {
            donateSchoolVouchersSelectSchoolRouteContent(this, it)
        }

        bravetroDestination<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateSelectAmount>(
            additionalTypeMapEntries = emptyMap(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null
        ) {
            donateSchoolVouchersSelectAmountRouteContent(this, it)
        }

        // With usePlatformDefaultWidth false the dialog can fill the full width, and with
        // decorFitsSystemWindows false it draws behind the system bars, so its content must handle
        // insets.
        bravetroDialogDestination<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.TermsAndConditions>(
            additionalTypeMapEntries = emptyMap(),
            dialogProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            // Unlike the screen destinations, this gets only the back-stack entry and no receiver.
            schoolVouchersTermsAndConditionsRouteContent(it)
        }

        bravetroDestination<BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.DonateThankYouPage>(
            additionalTypeMapEntries = emptyMap(),
            enterTransition = null,
            exitTransition = null,
            popEnterTransition = null,
            popExitTransition = null
        ) {
            donateSchoolVouchersThankYouPageRouteContent(this, it)
        }
    }
}
