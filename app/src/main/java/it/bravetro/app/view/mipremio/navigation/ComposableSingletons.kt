package it.bravetro.app.view.mipremio.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.mipremio.destination.MipremioEntryDestination
import it.bravetro.app.view.mipremio.destination.MipremioProductDetailDestination
import it.bravetro.app.view.mipremio.destination.MipremioProductsListDestination
import it.bravetro.app.view.mipremio.viewmodel.MiPremioBarcodeViewModel
import it.bravetro.app.view.rewardbarcode.destination.RewardBarcodeDestination

/** Destination contents of the MiPremio navigation graph. */
object `ComposableSingletons$MiPremioGraphKt` {

    /** MiPremio entry screen. */
    internal val lambda_1: @Composable (AnimatedContentScope.(
        NavBackStackEntry
    ) -> Unit) = {
        MipremioEntryDestination()
    }

    /** MiPremio products list. */
    internal val lambda_2: @Composable (AnimatedContentScope.(
        NavBackStackEntry
    ) -> Unit) = {
        MipremioProductsListDestination()
    }

    /** MiPremio product detail. */
    internal val lambda_3: @Composable (AnimatedContentScope.(
        NavBackStackEntry
    ) -> Unit) = {
        MipremioProductDetailDestination()
    }

    /** MiPremio reward barcode, backed by [MiPremioBarcodeViewModel]. */
    internal val lambda_4: @Composable (AnimatedContentScope.(
        NavBackStackEntry
    ) -> Unit) = {
        RewardBarcodeDestination<MiPremioBarcodeViewModel>()
    }
}
