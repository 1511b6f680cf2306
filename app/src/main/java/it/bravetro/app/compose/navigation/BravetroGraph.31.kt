package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object SplashGraph : BravetroGraph {

        @Serializable
        data object Splash : BravetroDestination

        @Serializable
        data object NotificationPermissionRequest : BravetroDestination

        @Serializable
        data object GeolocationPermissionRequest : BravetroDestination

        /**
         * Points at the first destination nested in this graph.
         */
        override val startDestination: BravetroDestination
            get() = Splash
    }

    @Serializable
    data object RewardsGraph : BravetroGraph {

        @Serializable
        data object Rewards : BravetroDestination

        override val startDestination: BravetroDestination
            get() = Rewards
    }

    @Serializable
    data object AuthGraph : BravetroGraph {

        @Serializable
        data object Welcome : BravetroDestination

        @Serializable
        data object Login : BravetroDestination

        @Serializable
        data object ForgotPassword : BravetroDestination

        @Serializable
        data object Help : BravetroDestination

        /**
         * Unlike the other graphs, this is a stored property, set to Welcome when the object
         * initializes.
         */
        override val startDestination: BravetroDestination = Welcome
    }

    @Serializable
    data object RegistrationGraph : BravetroGraph {

        @Serializable
        data object RegistrationOnBoarding : BravetroDestination

        @Serializable
        data object StoreLocator : BravetroDestination

        override val startDestination: BravetroDestination
            get() = RegistrationOnBoarding
    }

    /**
     * A plain destination nested in BravetroGraph rather than a graph, so it has no start
     * destination; the DeepLink annotation attaches the internal URI to it.
     */
    @Serializable
    @DeepLink(["internal://route/space_anniversary"])
    data object SpaceAnniversary : BravetroDestination
}
