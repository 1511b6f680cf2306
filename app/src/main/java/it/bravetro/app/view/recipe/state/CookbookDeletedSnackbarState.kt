/*
 * Describes the snackbar shown after a cookbook is deleted, and keeps the removed CookBookItem
 * with its message. It fills the base snackbar state with a fixed id, the M1 message type, a text
 * action button labelled with actionLabel, and white text on a grey background.
 */
package it.bravetro.app.view.recipe.state

import androidx.compose.ui.graphics.Color

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.model.remote.data.CookBookItem
import it.bravetro.app.view.common.inappmessages.InAppMessageType

/**
 * Every instance passes the same id to the base class, whichever cookbook was deleted.
 */
data class CookbookDeletedSnackbarState(
    override val message: String,
    override val actionLabel: String,
    val deletedCookBook: CookBookItem,
):
    BravetroSnackBarState(
        id = "in_app_msg_id_recommendation",
        rightAction = BravetroSnackbarAction.Text(buttonState = ButtonState(actionLabel)),
        type= InAppMessageType.TYPE_M1.toString(),
        message = message,
        backgroundColor = Color(BravetroColor.grey_scale_primary.value),
        textColor = Color(BravetroColor.neutral_white.value)
    )
