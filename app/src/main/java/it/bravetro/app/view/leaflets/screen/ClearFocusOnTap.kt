/*
 * Clears the current focus on each tap, and suspends while it keeps detecting tap gestures in this
 * pointer input scope.
 */
package it.bravetro.app.view.leaflets.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
    detectTapGestures(onTap = {
        focusManager.clearFocus()
    })
}
