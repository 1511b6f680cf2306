package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    object DigitalStampsGraph : BravetroGraph {

        @DeepLink("internal://redirect/hub_collection")
        @Serializable
        data object Hub : BravetroDestination

        @Serializable
        data object Rules : BravetroDestination

        @DeepLink("internal://redirect/digital_stamp")
        @Serializable
        data object Rewards : BravetroDestination

        /**
         * Destinations that take arguments are data classes whose fields are serialized; those
         * without arguments are data objects.
         */
        @Serializable
        data class Barcode(val rewardId: String) : BravetroDestination

        @Serializable
        data class RewardDetail(val rewardId: String) : BravetroDestination

        @Serializable
        data class AddBeneficiaryCard(val stamps: String) : BravetroDestination

        @Serializable
        data object Donate : BravetroDestination

    }

}
