package it.bravetro.app.compose.navigation

import it.bravetro.app.view.mobilepayment.destination.BravetroPaySecureYourDeviceMode
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    val startDestination: BravetroDestination

    @Serializable
    data object BravetroPayGraph : BravetroGraph {
        /**
         * Landing is the graph's entry point.
         */
        override val startDestination: BravetroDestination
            get() = Landing

        @Serializable
        @DeepLink("internal://redirect/mobilepayment/landing")
        @DeepLink("internal://mobilepayment/landing")
        data object Landing : BravetroDestination

        @Serializable
        data object NotificationPermissionRequest : BravetroDestination

        @Serializable
        data class SecureYourDevice(val mode: BravetroPaySecureYourDeviceMode? = null) : BravetroDestination

        @Serializable
        data object Details : BravetroDestination

        @Serializable
        @DeepLink("internal://route/mobilepayment/transaction")
        data class Transaction(val transactionId: Long? = null) : BravetroDestination

        @Serializable
        data object Tutorial : BravetroDestination
    }

    /**
     * Declared inside BravetroGraph but typed as a BravetroDestination rather than a graph, so it has no
     * startDestination.
     */
    @Serializable
    @DeepLink("internal://route/bravetro_days")
    data object BravetroDays : BravetroDestination

}
