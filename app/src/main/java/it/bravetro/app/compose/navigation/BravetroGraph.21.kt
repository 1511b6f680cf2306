package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
interface BravetroGraph : BravetroNavigable {
    @Serializable
    data object ProfileGraph : BravetroGraph {

        @Serializable
        data object ChangeEmail : BravetroDestination

        /**
         * Every field has a default, so the deep link still resolves when the link leaves out
         * query parameters.
         */
        @Serializable
        @DeepLink("https://shop.example/conferma-nuova-email")
        data class ChangeEmailConfirmation(
            val cce: String? = null,
            val da: String? = null,
            val a: String? = null,
            val updateGccMail: Boolean = false
        ) : BravetroDestination

        @Serializable
        data object Brands : BravetroDestination
    }
}
