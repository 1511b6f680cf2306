package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object ProfileGraph : BravetroGraph {

        @Serializable
        @DeepLink("internal://route/profile")
        @DeepLink("https://my.store.example/app-internal/profile")
        data object Profile : BravetroDestination

        @Serializable
        @DeepLink("https://my.store.example/cambia-password")
        data class PasswordRecovery(val email: String? = null, val ccp: String? = null) : BravetroDestination

        @Serializable
        data object SettingsGraph : BravetroGraph {

            /**
             * Both internal URIs, with and without the route segment, lead to this screen.
             */
            @Serializable
            @DeepLink("internal://route/update_privacy")
            @DeepLink("internal://update_privacy")
            data object Agreements : BravetroDestination

            @Serializable
            data object Settings : BravetroDestination

            @Serializable
            @DeepLink("internal://redirect/transparency_manifest")
            data object TransparentManifest : BravetroDestination

            @Serializable
            data object CustomizeApp : BravetroDestination

            @Serializable
            data object SocialUnpair : BravetroDestination

            @Serializable
            data object GeolocationPermissionRequest : BravetroDestination

            @Serializable
            data object Biometric : BravetroDestination

            @Serializable
            data object ProfileDeleted : BravetroDestination

            /**
             * Settings opens first in this graph and is the only screen here with neither a deep
             * link nor arguments.
             */
            override val startDestination: BravetroDestination
                get() = Settings
        }
    }
}
