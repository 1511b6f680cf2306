/*
 * Describes the snackbar shown after a coupon code is copied; the caller supplies only the text,
 * while the icon, message type and white-on-green colors are fixed.
 */
package it.bravetro.app.view.couponing.state

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.state.BravetroSnackbarAction
import it.bravetro.app.view.common.inappmessages.InAppMessageType

data class CopyCouponCodeSnackbarState(
    val label: String,
) : BravetroSnackBarState(
    id = "in_app_msg_id_coupon_copied",
    leftAction = BravetroSnackbarAction.Icon(
        iconResId = R.drawable.ic_snackbar_added_product
    ),
    type = InAppMessageType.TYPE_M1.toString(),
    message = label,
    textColor = BravetroColor.neutral_white,
    backgroundColor = BravetroColor.default_green,
)
