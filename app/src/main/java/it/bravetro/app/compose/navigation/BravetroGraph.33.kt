package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    val startDestination: BravetroDestination

    // Sustainability Graph
    @Serializable
    data object SustainabilityGraph : BravetroGraph {

        override val route = "app-internal/sustainability"

        /**
         * A new Home is built on each read, but as a data class it compares equal, using the
         * defaults: all tabs shown and no initiative.
         */
        override val startDestination: BravetroDestination
            get() = Home()

        @Serializable
        data object AworldGraph : BravetroGraph {

            // Resolves to AworldGraph's own nested Home object, not the Home class of
            // SustainabilityGraph.
            override val startDestination: BravetroDestination
                get() = Home

            @Serializable
            data object Guest : BravetroDestination

            @Serializable
            data object Home : BravetroDestination
        }

        /**
         * Every one of these links opens this same destination.
         */
        @DeepLink("internal://redirect/sustainability")
        @DeepLink("internal://route/sustainability/home")
        @DeepLink("internal://sustainability")
        @DeepLink("https://my.store.example/app-internal/sustainability")
        @DeepLink("https://my.store.example/sustainability/aworld")
        @Serializable
        data class Home(
            val showOnlyCreditsTab: Boolean = false,
            val initiative: String? = null
        ) : BravetroDestination

        @Serializable
        data object CoripetGraph : BravetroGraph {

            override val startDestination: BravetroDestination
                get() = Dashboard

            @Serializable
            data object Dashboard : BravetroDestination

            @Serializable
            internal data object Tutorial : BravetroDestination

            @Serializable
            data object CouponRequestFailed : BravetroDestination
        }
    }

}
