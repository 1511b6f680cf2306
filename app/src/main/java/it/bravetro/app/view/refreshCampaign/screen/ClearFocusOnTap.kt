package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 *  Clears the current focus whenever a tap is detected.
 */
internal suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
    // Suspends for as long as the pointer input scope stays active, so every tap in that time
    // clears focus.
    detectTapGestures(
        onTap = { focusManager.clearFocus() },
    )
}
