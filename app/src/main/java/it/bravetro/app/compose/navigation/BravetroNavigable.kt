/*
 * Serializable navigation destinations whose route is their qualified class name.
 */
package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroNavigable {
    /**
     * Anonymous or local implementations yield an empty route.
     */
    @Deprecated("use destiantion.hasRoute() if possible")
    val route: String
        get() = this::class.qualifiedName.orEmpty()
}
