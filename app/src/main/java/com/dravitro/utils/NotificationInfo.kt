/*
 * Carries a tapped notification's title and message, null when the intent lacks them.
 */
package com.dravitro.utils

data class NotificationInfo(
    val title: String?,
    val message: String?
)
