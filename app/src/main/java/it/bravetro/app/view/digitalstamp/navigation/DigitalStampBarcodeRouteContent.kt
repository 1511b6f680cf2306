package it.bravetro.app.view.digitalstamp.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.digitalstamp.viewmodel.DigitalStampBarcodeViewModel
import it.bravetro.app.view.rewardbarcode.destination.RewardBarcodeDestination

/**
 * Shares the rewardbarcode package's screen; the type argument alone decides which view model
 * supplies its data.
 */
@Composable
internal fun DigitalStampBarcodeRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Inline reward barcode screen, backed by the digital stamp barcode view model
    RewardBarcodeDestination<DigitalStampBarcodeViewModel>()
}
