package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    @Serializable
    data object RegistrationGraph : BravetroGraph {
        /**
         * Every field defaults to null, so Start is a valid route even when none of them is known.
         */
        @Serializable
        data class Start(
            val email: String? = null,
            val userName: String? = null,
            val userSurname: String? = null,
            val socialToken: String? = null
        ) : BravetroDestination

        @Serializable
        data object LightGraph : BravetroGraph {

            /**
             * Entering LightGraph always opens Credentials first.
             */
            override val startDestination: BravetroDestination
                get() = Credentials

            @Serializable
            data object Credentials : BravetroDestination

            /**
             * The flag is false unless the route is built with it set.
             */
            @Serializable
            data class Agreements(
                val isDemCardRequired: Boolean = false
            ) : BravetroDestination

            @Serializable
            data object RequestCard : BravetroDestination

            @Serializable
            data object CardData : BravetroDestination
        }
    }

}
