/*
 * Holds the notification bell entry for the top bar as a BravetroTopBarIconAction with a default
 * id and icon, plus an optional counter text that defaults to null. As a data class, two instances
 * are equal only when id, icon and counter all match.
 */
package it.bravetro.app.view.main.state

import androidx.compose.runtime.Stable
import it.bravetro.app.R
import it.bravetro.app.compose.state.BravetroTopBarIconAction

/**
 * Both id and iconResId are passed on to BravetroTopBarIconAction.
 */
@Stable
data class BravetroNotificationAction(
    override val id: String = "action_notification",
    override val iconResId: Int = R.drawable.ic_notifications_bell,
    val counter: String? = null
) :
    BravetroTopBarIconAction(id = id, iconResId = iconResId) {
    companion object {
        const val ID = "bravetro_notification_action"
    }
}
