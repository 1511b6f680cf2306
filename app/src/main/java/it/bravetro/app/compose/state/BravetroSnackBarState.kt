/*
 * Describes a snackbar and also serves directly as Material 3 SnackbarVisuals. The string type,
 * mapped to an in-app message type, picks the default duration, and a right action turns on the
 * dismiss action by default.
 */
package it.bravetro.app.compose.state

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color

import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.common.inappmessages.asInAppMessageType

open class BravetroSnackBarState(
    open val id: String,
    open val rightAction: BravetroSnackbarAction? = null,
    open val leftAction: BravetroSnackbarAction? = null,
    open val type: String,
    override val message: String,
    open val backgroundColor: Color? = null,
    open val textColor: Color? = null,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = rightAction != null,
    override val duration: SnackbarDuration = when (type.asInAppMessageType) {
        /**
         * Type M1 shows briefly and M3 shows longer, while M2 and UNKNOWN stay until dismissed.
         */
        InAppMessageType.TYPE_M1 -> SnackbarDuration.Short
        InAppMessageType.TYPE_M3 -> SnackbarDuration.Long
        InAppMessageType.TYPE_M2, InAppMessageType.UNKNOWN -> SnackbarDuration.Indefinite
    }
) : SnackbarVisuals {
    // It maps type again on each read instead of storing the result.
    val typeEnum: InAppMessageType
        get() = type.asInAppMessageType
}
