/*
 * Route content for adding a beneficiary card: it receives the animation scope and back stack
 * entry, and draws DigitalStampAddBeneficiaryCardDestination with no arguments.
 */
package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.destination.DigitalStampAddBeneficiaryCardDestination

@Composable
internal fun DigitalStampAddBeneficiaryCardRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    DigitalStampAddBeneficiaryCardDestination()
}
