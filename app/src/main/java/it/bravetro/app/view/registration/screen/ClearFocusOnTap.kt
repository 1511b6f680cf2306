package it.bravetro.app.view.registration.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Clears the current focus whenever the user taps inside this pointer input scope.
 */
internal suspend fun PointerInputScope.clearFocusOnTap(focusManager: FocusManager) {
  // Clearing focus makes the focused field's focus-change callbacks fire with isFocused false.
  detectTapGestures(onTap = { focusManager.clearFocus() })
}
