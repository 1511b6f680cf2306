package it.bravetro.app.compose.navigation

import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.view.notifications.trackings.ANativeNotificationFragmentTrackingHelper
import kotlinx.serialization.Serializable

/**
 * Allows route arguments such as notification_is_rich to keep snake_case names.
 */
@Suppress("PropertyName")
@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    @Serializable
    data object HomeGraph : BravetroGraph {

        @Serializable
        data object NotificationsGraph : BravetroGraph {

            /**
             * Both arguments have defaults, so this route resolves even when id or
             * notification_is_rich is absent.
             */
            @DeepLink("internal://route/c2notification")
            @Serializable
            data class List(
                val id: String? = null,
                val notification_is_rich: Boolean = false
            ) : BravetroDestination

            /**
             * One annotation per custom-typed property of Detail; a new property of another
             * non-primitive type would need its own entry.
             */
            @NavType(MessageHistory::class)
            @NavType(ANativeNotificationFragmentTrackingHelper::class)
            @Serializable
            data class Detail(
                val notification: MessageHistory,
                val trackingHelper: ANativeNotificationFragmentTrackingHelper
            ) : BravetroDestination
        }
    }

}
