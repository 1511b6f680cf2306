package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    val startDestination: BravetroDestination

    @Serializable
    data object AddCardGraph : BravetroGraph {
        /**
         * Navigating to this graph always opens Start.
         */
        override val startDestination: BravetroDestination
            get() = AddCardGraph.Start

        @Serializable
        @DeepLink("internal://route/add_card")
        @DeepLink("internal://aggiuntaCarta")
        data object Start : BravetroDestination

        @Serializable
        data object Agreements : BravetroDestination

        @Serializable
        data object AddPhysicalCardData : BravetroDestination

        @Serializable
        data object AddPhysicalCardCredentials : BravetroDestination

        @Serializable
        data object NewDematerializedCardData : BravetroDestination

        @Serializable
        data object End : BravetroDestination
    }

    /**
     * This is a single destination, not a graph, so it declares no startDestination.
     */
    @Serializable
    @DeepLink("internal://route/asd_initiative")
    data object ASDInitiative : BravetroDestination

}
