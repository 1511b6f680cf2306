package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    val startDestination: BravetroDestination

    @Serializable
    data object HomeGraph : BravetroGraph {
        /**
         * A getter without a backing field, so kotlinx.serialization leaves it out of the encoded
         * graph.
         */
        override val startDestination: BravetroDestination
            get() = WelcomePage

        @Serializable
        data object RefreshCampaignGraph : BravetroGraph {
            override val startDestination: BravetroDestination
                get() = UpdateForm

            /**
             * The defaults let ThankYouPage be built or decoded when newEmail or
             * travelCouponChosen is absent.
             */
            @Serializable
            data class ThankYouPage(
                val newEmail: String = "",
                val travelCouponChosen: Boolean = false
            ) : BravetroDestination

            @Serializable
            data object UpdateForm : BravetroDestination
        }

        @Serializable
        data object WelcomePage : BravetroDestination
    }

    @Serializable
    data object LeafletGraph : BravetroGraph {
        /**
         * Constructs a new List() on every read instead of holding one instance.
         */
        override val startDestination: BravetroDestination
            get() = List()
    }

    @DeepLink(
        [
            "internal://route/insurances_my_protections",
        ]
    )
    @Serializable
    data object InsurancesMyProtections : BravetroDestination
}
