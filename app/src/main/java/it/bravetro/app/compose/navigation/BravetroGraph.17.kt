package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object LeafletGraph : BravetroGraph {

        @Serializable
        internal data object Tutorial : BravetroDestination
    }


    /**
     * Begin Login
     */
    @Serializable
    data object LoginGraph : BravetroGraph {
        /**
         * Entering the login graph always starts at Bridge, the same destination the internal deep
         * link below points to.
         */
        override val startDestination: BravetroDestination
            get() = Bridge

        /**
         * Links to this URI arrive at Bridge, so keep the URI unchanged if the object is renamed.
         */
        @DeepLink("internal://route/access_bridge")
        @Serializable
        internal data object Bridge : BravetroDestination

        @Serializable
        internal data object Manual : BravetroDestination

        @Serializable
        internal data object Biometric : BravetroDestination

        @Serializable
        internal data object Facebook : BravetroDestination

        @Serializable
        internal data object Google : BravetroDestination

        @Serializable
        internal data object Migration : BravetroDestination

        @Serializable
        internal data object GuestStoreLocator : BravetroDestination
    }
    /**
     * End Login
     */
}
