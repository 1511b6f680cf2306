package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

/**
 * A navigation object is used to elegantly represent a node in the navigation graph
 */
@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object LoginGraph : BravetroGraph {

        override val startDestination: BravetroDestination
            get() = Start

        @Serializable
        data object Start : BravetroDestination {
            /**
             * If this object is restored through Java serialization, readResolve hands back the
             * single existing instance instead of a new copy.
             */
            private fun readResolve(): Any = Start
        }

        @Serializable
        data object Main : BravetroDestination {
            private fun readResolve(): Any = Main
        }

        @Serializable
        data object Success : BravetroDestination {
            private fun readResolve(): Any = Success
        }

        @Serializable
        data object SocialAssociationGraph : BravetroGraph {

            /**
             * Each read builds a fresh Start with every field null, so entering the graph this way
             * carries no social data.
             */
            override val startDestination: BravetroDestination
                get() = Start()

            /**
             * All fields default to null, so Start can be built with only the values on hand.
             */
            @Serializable
            data class Start(
                val socialProvider: String? = null,
                val email: String? = null,
                val userName: String? = null,
                val socialToken: String? = null,
            ) : BravetroDestination

            @Serializable
            data object Success : BravetroDestination
        }
    }

    @Serializable
    data object MenuOffersGraph : BravetroGraph {

        override val startDestination: BravetroDestination
            get() = List

        @Serializable
        data object List : BravetroDestination
    }
}
