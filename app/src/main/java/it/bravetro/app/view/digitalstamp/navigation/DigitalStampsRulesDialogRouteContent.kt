/*
 * Route content for the rules dialog: it takes only a back stack entry and draws
 * DigitalStampsRulesDialogDestination without arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampsRulesDialogDestination

@Composable
internal fun DigitalStampsRulesDialogRouteContent(
    entry: NavBackStackEntry
) {
    DigitalStampsRulesDialogDestination()
}
