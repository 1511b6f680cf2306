package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data class BravetroPayTransactionAlert(val transactionId : String) : BravetroDestination

    @Serializable
    data object ContactUsGraph : BravetroGraph {

        @Serializable
        data object ContactUs : BravetroDestination
        @Serializable
        data object CorporateData : BravetroDestination

        /**
         * Of these destinations, only this one can be opened by its internal URI.
         */
        @DeepLink("internal://route/reports_and_suggestions")
        @Serializable
        data object ReportAndSuggestions : BravetroDestination

        /**
         * Entering ContactUsGraph opens ContactUs first, not the deep-linked ReportAndSuggestions.
         */
        override val startDestination: BravetroDestination
            get() = ContactUs

    }


}
