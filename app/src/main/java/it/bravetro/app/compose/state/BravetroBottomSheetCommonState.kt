package it.bravetro.app.compose.state

import android.os.Bundle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * All fields have defaults, so BravetroBottomSheetCommonState() is valid; reqCode defaults to 0 and
 * imageHeight to 140dp.
 */
data class BravetroBottomSheetCommonState(
    val title: String? = null,
    val imageUrl: String? = null,
    val animResId: Int? = null,
    val imageResId: Int? = null,
    val showDivider: Boolean = false,
    val description: String? = null,
    val primaryButtonLabel: String? = null,
    val orLabel: String? = null,
    val secondaryButtonLabel: String? = null,
    val reqCode: Int = 0,
    val showCloseButton: Boolean = false,
    val result: Bundle? = null,
    val imageHeight: Dp = 140.dp,
    val isSticker: Boolean = false,
    val isFirstButtonDestructive: Boolean = false
)
