package com.dravitro.utils

import java.io.Serializable

/**
 * Told when the user taps a notification built by NotificationUtils. It travels inside the
 * notification's intent as a Serializable extra, so implementations must be serializable too.
 */
interface NotificationListener : Serializable {
    fun notificationTapped(notificationInfo: NotificationInfo)
}
