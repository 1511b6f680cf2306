package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/**
 *  Interface for navigation graphs.
 *  Each graph owns nested destinations and names its start destination.
 *  */
@Serializable
sealed interface BravetroGraph: BravetroNavigable {

    /**
     * Recipes Nested Graph
     * */
    @Serializable
    data object RecipesGraph: BravetroGraph{
        /**
         * Nested in RecipesGraph but not returned by getStartDestination.
         */
        @Serializable
        data object AdviseMe: BravetroDestination

        /**
         * Specifies the start [BravetroDestination].
         * */
        override fun getStartDestination(): BravetroDestination {
            return Start()
        }
    }

    /**
     * Premiate e Ambiente Nested Graph
     * */
    @Serializable
    data object PromoticaGraph: BravetroGraph {

        /**
         * prize_id defaults to null, so this destination can be created with no prize selected.
         */
        @DeepLink("https://rewards.grocer.example/login_email")
        @Serializable
        data class RewardYouAndEnvironment(
            val prize_id: String? = null
        ): BravetroDestination

        @DeepLink("https://cutting.grocer.example/login_email")
        @Serializable
        data class CuttingMasters(
            val prize_id: String? = null
        ): BravetroDestination

        /**
         * Specifies the start [BravetroDestination].
         * */
        override fun getStartDestination(): BravetroDestination {
            // The start destination is built with prize_id left null; as a data class, each new
            // instance still compares equal to the others.
            return RewardYouAndEnvironment()
        }
    }

 }
