/*
 * Holds the display state of the nearby-stores snackbar. It passes id, type and message up to
 * BravetroSnackBarState and adds colours plus left and right icon actions.
 */
package it.bravetro.app.compose.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.view.common.inappmessages.InAppMessageType

/**
 * Only message is required. Every other field has a default that can be overridden, so the id
 * stays the same fixed string unless a caller passes another.
 */
data class NearbyStoresSnackbarState(
    override val message: String,
    override val id: String = "snackbar_id_nearby_stores",
    override val type: String = InAppMessageType.TYPE_M3.toString(),
    override val leftAction: BravetroSnackbarAction = BravetroSnackbarAction.Icon(
        iconResId = R.drawable.icona_alert_pdv,
    ),
    override val textColor: Color = Color.White,
    override val backgroundColor: Color = BravetroColor.in_app_msg_bg_cerulean,
    override val rightAction: BravetroSnackbarAction = BravetroSnackbarAction.Icon(
        iconResId = R.drawable.ic_close_white,
    ),
) : BravetroSnackBarState(id = id, type = type, message = message)
