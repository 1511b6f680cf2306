/*
 * Holds the content of the two order routes as shared lambda values, so each is created once and
 * reused by the orders graph. Each receives the back stack entry but ignores it and only draws its
 * destination screen.
 */
package it.bravetro.app.view.ecommerce.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.ecommerce.destination.EcommerceHistoryDestination
import it.bravetro.app.view.ecommerce.destination.EcommerceOrderDetailDestination

internal object ComposableSingletonsEcommerceOrdersGraphKt {
    // Content of the order history route
    val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EcommerceHistoryDestination()
    }

    // Content of the order detail route
    val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EcommerceOrderDetailDestination()
    }
}
