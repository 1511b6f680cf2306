package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
interface BravetroGraph : BravetroNavigable {
    val startDestination: BravetroDestination

    @Serializable
    data object AddCardPlusGraph : BravetroGraph {
        /**
         * A getter rather than stored state, so entering this graph always opens Start.
         */
        override val startDestination: BravetroDestination
            get() = Start

        @Serializable
        data object Start : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination

        @Serializable
        data object Agreements : BravetroDestination

        @Serializable
        data object GCCAgreements : BravetroDestination

        @Serializable
        data object Step1 : BravetroDestination

        @Serializable
        data object Step2 : BravetroDestination

        @Serializable
        data object Step3 : BravetroDestination

        @Serializable
        data object End : BravetroDestination
    }

    /**
     * A plain destination, not a graph, so it has no startDestination.
     */
    @Serializable
    data object AddressSearch :  BravetroDestination
}
