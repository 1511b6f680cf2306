package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/**
 * Sealed interface that lists all the main stack navigation graphs.
 */
@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    /**
     * Helper object to declare the CardGraph.
     */
    @Serializable
    data object CardGraph : BravetroGraph {

        /**
         * Detail declares two deep-link URIs, so either route form reaches the same destination.
         */
        @DeepLink(
            value = ["internal://route/card_detail"],
        )
        @DeepLink(
            value = ["internal://dettaglioCarta"],
        )
        @Serializable
        data object Detail : BravetroDestination

        /**
         * Unlike Detail's internal scheme, this destination is declared on an https link.
         */
        @DeepLink(
            value = ["https://my.store.example/gcc_onboarding"],
        )
        @Serializable
        data object DetailExpenses : BravetroDestination

        /**
         * Declaration of the Dematerialized card destination.
         *
         * @property fromSplash whether the destination is reached from the splash flow
         */
        @Serializable
        data class Dematerialized(val fromSplash: Boolean = false) : BravetroDestination

        /**
         * Each read builds a new Dematerialized with fromSplash false, so the graph starts outside
         * the splash flow. Data class instances with equal fields compare equal.
         */
        override val startDestination: BravetroDestination
            get() = Dematerialized()
    }

    /**
     * Destination to map the changePassword feature.
     */
    @Serializable
    data object ChangePassword : BravetroDestination
}
