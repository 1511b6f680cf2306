package it.bravetro.app.service.firebase.notification.constants

/**
 * This class is intended to contain constants to be used in the process that handles the
 * Notification analytics tracking.
 */
object NotificationAnalyticsConstants {
    /**
     * Query keys appended by applyParams. Renaming one changes every Uri it produces.
     */
    const val PARAM_NOTIFICATION_NAME = "notification_name"

    const val PARAM_NOTIFICATION_IS_RICH = "notification_is_rich"

    const val PARAM_NOTIFICATION_EXIT_LINK = "notification_exit_link"
}
