package it.bravetro.app.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {
    val startDestination: BravetroDestination

    @Serializable
    data object HomeGraph : BravetroGraph {
        override val startDestination = Home

        /**
         * Both the www and the bare host forms of the redirect URL are listed, so either one opens
         * Home.
         */
        @DeepLink.Container(
            DeepLink("https://my.grocer.example/home_page"),
            DeepLink("cndmob"),
            DeepLink("https://www.grocer.example/landing-refresh/refresh-redirect"),
            DeepLink("https://grocer.example/landing-refresh/refresh-redirect"))
        @Serializable
        data object Home : BravetroDestination

        @Serializable
        data object NotificationsGraph : BravetroGraph {
            // A new list destination is built on every access.
            override val startDestination: BravetroDestination
                get() = List()

            /**
             * Every argument has a default, so a link carrying none of them still builds this
             * destination.
             */
            @DeepLink("internal://route/c3notification")
            @Serializable
            data class C3(
                val url: String? = null,
                val notification_is_rich: Boolean = false,
                val notification_name: String? = null,
                val notification_exit_link: String? = null,
            ) : BravetroDestination
        }
    }
}
