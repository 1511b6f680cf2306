package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface BravetroGraph : BravetroNavigable {

        @Serializable
        data object DigitalStampsGraph : BravetroGraph {

            /**
             * Both fields lack defaults, so every route to this page must supply them.
             */
            @Serializable
            data class ThankYouPage(
                val stampsValue: String,
                val cardCode: String,
            ) : BravetroDestination

            /**
             * Omitting the flag opens with it false.
             */
            @Serializable
            @DeepLink("internal://redirect/digital_stamp_your_stamps")
            data class YourStamps(
                val switchOnMovementsTab: Boolean = false,
            ) : BravetroDestination
        }
}
