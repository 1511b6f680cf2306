package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 *  Clears the current focus whenever a tap is detected.
 */
private class ClearFocusOnTap(private val focusManager: FocusManager) {

    /**
     * Suspends for as long as the pointer input scope stays active, so every tap in that time
     * clears focus.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = { focusManager.clearFocus() },
        )
    }
}
