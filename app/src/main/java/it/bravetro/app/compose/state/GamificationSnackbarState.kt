/*
 * Models gamification snackbar messages as a sealed hierarchy built on BravetroSnackBarState. Each
 * of the four subclasses fixes its own id and passes its message, left action and current world up
 * to the base. Type, white text and a close-icon right action come from defaults, so callers only
 * pick the subclass and supply its content.
 */
package it.bravetro.app.compose.state

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.view.common.inappmessages.InAppMessageType

/**
 * Only id, type and message reach the BravetroSnackBarState constructor, while the other overrides
 * are held here. gamCurrentWorld defaults to 0, though every subclass shown requires it.
 */
sealed class GamificationSnackbarState(
    override val id: String,
    override val type: String = InAppMessageType.TYPE_M3.toString(),
    override val textColor: Color = Color.White,
    override val message: String,
    override val leftAction: BravetroSnackbarAction,
    open val gamCurrentWorld: Int = 0,
    override val rightAction: BravetroSnackbarAction = BravetroSnackbarAction.Icon(R.drawable.ic_close_white),
) : BravetroSnackBarState(id = id, type = type, message = message) {

    /**
     * Data class equality and copy cover only message, gamCurrentWorld and leftAction, because the
     * id is constant for the subclass.
     */
    @Stable
    data class NewPlay(
        override val message: String,
        override val gamCurrentWorld: Int,
        override val leftAction: BravetroSnackbarAction,
    ) : GamificationSnackbarState(
        id = "in_app_msg_id_sv_gamification_plus_on_dice",
        message = message,
        leftAction = leftAction,
        gamCurrentWorld = gamCurrentWorld,
    )

    @Stable
    data class ReminderCoupons(
        override val message: String,
        override val gamCurrentWorld: Int,
        override val leftAction: BravetroSnackbarAction,
    ) : GamificationSnackbarState(
        id = "in_app_msg_id_sv_gamification_reminder_coupon",
        message = message,
        leftAction = leftAction,
        gamCurrentWorld = gamCurrentWorld,
    )

    @Stable
    data class ReminderPlays(
        override val message: String,
        override val gamCurrentWorld: Int,
        override val leftAction: BravetroSnackbarAction,
    ) : GamificationSnackbarState(
        id = "in_app_msg_id_sv_gamification_reminder_dice",
        message = message,
        leftAction = leftAction,
        gamCurrentWorld = gamCurrentWorld,
    )

    /**
     * Same shape as the other subclasses, and only the fixed id differs.
     */
    @Stable
    data class FinishingLevel(
        override val message: String,
        override val gamCurrentWorld: Int,
        override val leftAction: BravetroSnackbarAction,
    ) : GamificationSnackbarState(
        id = "in_app_msg_id_sv_gamification_five_squares_left",
        message = message,
        leftAction = leftAction,
        gamCurrentWorld = gamCurrentWorld,
    )
}
