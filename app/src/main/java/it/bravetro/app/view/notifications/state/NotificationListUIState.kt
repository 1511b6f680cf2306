/*
 * Models the notification list screen as exactly one of three states: empty with an image and
 * texts, filled with rows, or invalid. Each state defaults its top bar to a light grey background.
 */
package it.bravetro.app.view.notifications.state

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.model.remote.data.notification.MessageHistory

/**
 * Sealed, so a when over it can cover all three cases without an else branch.
 */
sealed class NotificationListUIState(open val topBarState: BravetroTopBarState) {
    data class Empty(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(backgroundColor = BravetroColor.grey_scale_greylight),
        val imageResId: Int = R.drawable.icona_attivanotifiche,
        val title: String = "",
        val description: String = ""
    ) : NotificationListUIState(topBarState)

    data class Filled(
        override val topBarState: BravetroTopBarState = BravetroTopBarState(backgroundColor = BravetroColor.grey_scale_greylight),
        val notifications: List<Notification> = emptyList()
    ) : NotificationListUIState(topBarState) {
        /**
         * Pairs the display fields with a MessageHistory record.
         */
        data class Notification(
            val title: String,
            val text: String,
            val day: String,
            val readNotification: Boolean,
            val notification: MessageHistory
        )
    }

    /**
     * A singleton without data, so its top bar is fixed and cannot be overridden.
     */
    data object Invalid : NotificationListUIState(BravetroTopBarState(backgroundColor = BravetroColor.grey_scale_greylight))
}
