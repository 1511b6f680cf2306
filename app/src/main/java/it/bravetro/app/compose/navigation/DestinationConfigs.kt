/*
 * Maps selected destination types to display settings and finds the setting for a back stack entry
 * by matching its route against each type. Every listed entry turns dark status bar icons off. An
 * entry whose destination matches none of the types gets null rather than the default.
 */
package it.bravetro.app.compose.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute

object DestinationConfigs {
    /**
     * The set of class-to-config pairs keeps insertion order and is searched in that order. Only
     * the first matching pair counts, so a repeated class with a different config would never be
     * returned.
     */
    private val entries = setOf(
        // Recipe
        BravetroGraph.RecipesGraph.Detail::class to DestinationConfig(false),
        BravetroGraph.RecipesGraph.CookBookAddOrRename::class to DestinationConfig(false),
        // Gamification
        BravetroGraph.GamificationGraph.GoldBrand::class to DestinationConfig(false),
        BravetroGraph.GamificationGraph.Dashboard::class to DestinationConfig(false),
        // Couponing
        BravetroGraph.CouponingGraph.Tutorial::class to DestinationConfig(false),
        // Profile
        BravetroGraph.ProfileGraph.Profile::class to DestinationConfig(false),
        // Leaflet
        BravetroGraph.LeafletGraph.Tutorial::class to DestinationConfig(false),
        // Digital Stamps
        BravetroGraph.DigitalStampsGraph.YourStamps::class to DestinationConfig(false),
        // Digital Ticketing
        BravetroGraph.DigitalTicketingGraph.Tutorial::class to DestinationConfig(false),
        // School Vouchers
        BravetroGraph.DigitalStampsGraph.SchoolVouchersGraph.YourSchoolVouchers::class to DestinationConfig(false),
    )

    /**
     * Tests each class with hasRoute against the entry's destination. For example, an entry on the
     * recipe detail screen yields the config with dark icons off.
     */
    fun get(backStackEntry: NavBackStackEntry): DestinationConfig? = entries.firstOrNull { (kClass) ->
        backStackEntry.destination.hasRoute(kClass)
    }?.second
}
