package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

// Base of the app's internal redirect deep links.
private const val MICONAD_DEEPLINK = "internal://redirect"

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    @Serializable
    data object MiPremioGraph : BravetroGraph {
        override val startDestination: BravetroDestination
            get() = Entry

        @Serializable
        data object ProductsList : BravetroDestination

        @DeepLink("$MICONAD_DEEPLINK/mipremio")
        @Serializable
        data object Entry : BravetroDestination

        @Serializable
        data class ProductDetail(val uuid: String) : BravetroDestination

        @Serializable
        data class Barcode(val rewardId: String) : BravetroDestination
    }

    @Serializable
    data object ProfileGraph : BravetroGraph {
        override val startDestination: BravetroDestination
            get() = Profile
    }

    /**
     * This is a destination, not a graph; fromSplash defaults to false when not passed.
     */
    @Serializable
    data class OnBoardingTutorial(val fromSplash: Boolean = false) : BravetroDestination
}
