/*
 * Route content taking the animation scope and back-stack entry; draws
 * FavoriteProductsDestination.
 */
package it.bravetro.app.view.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import it.bravetro.app.view.favoriteProducts.FavoriteProductsDestination

@Composable
fun FavoriteProductsRouteContent(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    // Called without passing either parameter.
    FavoriteProductsDestination()
}
