package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object SustainabilityGraph : BravetroGraph {
        @Serializable
        data class IncomingInitiative(val initiative: String) : BravetroDestination

        /**
         * Nested graph, reachable as a child of SustainabilityGraph.
         */
        @Serializable
        data object ThunGraph : BravetroGraph {
            @Serializable
            data object Entry : BravetroDestination

            @Serializable
            data object AddCodeManually : BravetroDestination

            override val startDestination: BravetroDestination
                get() = Entry
        }
    }

    @Serializable
    data object TravelGraph : BravetroGraph {
        @Serializable
        @DeepLink("internal://route/travel")
        data class Entry(val switchOnStart: Boolean = false) : BravetroDestination

        /**
         * Starts with switchOnStart false; each read builds a new Entry, which compares equal to
         * the others because it is a data class.
         */
        override val startDestination: BravetroDestination
            get() = Entry()
    }
}
