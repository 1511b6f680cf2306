/*
 * Describes the refresh-campaign snackbar: a TYPE_M2 message in grey text on a white background,
 * with a grey close icon on the right.
 */
package it.bravetro.app.compose.state

import androidx.compose.ui.graphics.Color
import it.bravetro.app.R
import it.bravetro.app.commons.extensions.toBold
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.view.common.inappmessages.InAppMessageType
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * dictionaryWrapper comes first because the message default reads it; the dictionary lookup and
 * toBold run only when no message is passed.
 */
data class RefreshCampaignSnackbarState(
    val dictionaryWrapper: DictionaryWrapper,
    override val id: String = ID,
    override val type: String = InAppMessageType.TYPE_M2.toString(),
    override val message: String = dictionaryWrapper
        .get("mobileapp_label_refresh_profile_in_app_message")
        .toBold(),
    override val textColor: Color = BravetroColor.grey_scale_primary,
    override val backgroundColor: Color = BravetroColor.neutral_white,
    override val rightAction: BravetroSnackbarAction = BravetroSnackbarAction.Icon(
        iconResId = R.drawable.ic_close_grey,
    ),
) : BravetroSnackBarState(id = id, type = type, message = message) {
    companion object {
        /**
         * Also serves as the default id, so it can be read without an instance.
         */
        const val ID = "refresh_campaign_snackbar_id"
    }
}
